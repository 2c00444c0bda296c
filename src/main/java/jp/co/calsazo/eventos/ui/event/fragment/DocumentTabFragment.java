/*
 * Shows one tab's document list for a content id, with the position argument choosing all
 * documents or downloaded ones. arrDocuments is the list handed to DocumentListAdapter;
 * getDataDocument, searchDataDocument and filterData rewrite it in place and then notify the
 * adapter. The parent DocumentListFragment calls these package-private methods on tab changes,
 * searches and sorting. An item tap opens a video player, a detail page or nothing, share sends
 * either the downloaded PDF or a text link, and delete asks first. setUpData must run before
 * setupView, which needs the worker and the list.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.model.event.DocumentFilterType;
import jp.co.calsazo.eventos.page.event.DocumentPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventPlayerActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.DocumentListAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.pager.DocumentPagerAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.DocumentClickCallback;

public class DocumentTabFragment extends ContentsBaseFragment implements BaseFragmentDataListener {

    //-------------------------------
    // Const for Class. Variables.
    //-------------------------------


    private ArrayList<DocumentContentsEntity> arrDocuments;

    /**
     * Selects which query the tab runs; set from the arguments in setUpData.
     */
    private int tabPosition = 0;

    private static final String TAB_POSITION_ARGS = "tab_position_args";
    private static final String CONTENT_ID_ARGS = "content_id_args";
    private RecyclerView rcvListDocument;
    private DocumentWorker documentWorker;

    public static DocumentTabFragment newInstance(int position, int contentId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_POSITION_ARGS, position);
        bundle.putInt(CONTENT_ID_ARGS, contentId);

        DocumentTabFragment fragment = new DocumentTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.document_tab_fragment, null);

        /* 初期データ準備 */
        setUpData();

        // Runs after setUpData because the adapter is built from documentWorker and arrDocuments.
        setupView(view);
        return view;
    }

    /**
     * データを作成
     */
    private void setUpData() {
        // A default of 0 is used when an argument is missing.
        tabPosition = getArguments().getInt(TAB_POSITION_ARGS, 0);
        contentId = getArguments().getInt(CONTENT_ID_ARGS, 0);
        documentWorker = new DocumentWorker();
        arrDocuments = new ArrayList<>();

        // Loads before the RecyclerView exists, so the notify inside does nothing and the adapter
        // starts from the filled list.
        getDataDocument();
    }

    /**
     * ModuleのIDの取得
     */
    @Override
    protected int getModuleId() {
        return 54;
    }

    /**
     * ResultData
     *
     * @param userData
     */
    @Override
    public void fragmentResultData(Map<String, ?> userData) {
        // Called back by DocumentDetailFragment, which is registered in setupView; ignored once
        // detached or with no data. It only redraws the current list without querying the database
        // again.
        if (getActivity() == null || !isAdded() || userData == null) {
            return;
        }
        updateAdapter();
    }

    void getDataDocument() {
        // Empties and redraws first, then refills; a tab position matching neither constant leaves
        // the list empty.
        notifyOldData();
        switch (tabPosition) {
            case DocumentPagerAdapter.DOCUMENT_ALL_PAGE:
                arrDocuments.addAll(this.documentWorker.getAllContents(contentId));
                break;
            case DocumentPagerAdapter.DOCUMENT_DOWNLOADED_PAGE:
                arrDocuments.addAll(this.documentWorker.getContentsDownloaded(contentId));
                break;
            default:
                break;
        }
        updateAdapter();
    }

    void searchDataDocument(String keyWord) {
        // Same clear-then-refill pattern as getDataDocument, using the keyword queries for the
        // tab.
        notifyOldData();
        switch (tabPosition) {
            case DocumentPagerAdapter.DOCUMENT_ALL_PAGE:
                arrDocuments.addAll(documentWorker.searchContents(contentId, keyWord));
                break;
            case DocumentPagerAdapter.DOCUMENT_DOWNLOADED_PAGE:
                arrDocuments.addAll(documentWorker.searchContentsDownloaded(contentId, keyWord));
                break;
            default:
                break;
        }
        updateAdapter();
    }

    void filterData(DocumentFilterType type) {

        // Sorts the current list in place by file_name; e.g. b.pdf, a.pdf becomes a.pdf, b.pdf for
        // FILE_NAME_UP and the reverse for FILE_NAME_DOWN. Any other type compares equal, and
        // because Collections.sort is stable the order stays as it was. The next reload drops the
        // sort, which is why the parent reapplies it.
        Collections.sort(arrDocuments, new Comparator<DocumentContentsEntity>() {
            @Override
            public int compare(DocumentContentsEntity o1, DocumentContentsEntity o2) {
                switch (type) {
                    case FILE_NAME_UP:
                        return o1.file_name.compareTo(o2.file_name);
                    case FILE_NAME_DOWN:
                        return o2.file_name.compareTo(o1.file_name);
                    default:
                        return 0;
                }
            }
        });
        if (rcvListDocument != null && rcvListDocument.getAdapter() != null) {
            rcvListDocument.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Creates the list if missing, otherwise clears the same instance in place instead of
     * replacing it.
     */
    private void notifyOldData() {
        if (arrDocuments == null) {
            arrDocuments = new ArrayList<>();
        } else {
            arrDocuments.clear();
        }
        updateAdapter();
    }

    private void updateAdapter() {
        if (rcvListDocument != null && rcvListDocument.getAdapter() != null) {
            rcvListDocument.getAdapter().notifyDataSetChanged();
        }
    }

    private void setupView(final View view) {
        rcvListDocument = view.findViewById(R.id.rcv_list_document);

        rcvListDocument.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvListDocument.setHasFixedSize(true);
        // The base entity is fetched once, for the adapter.
        DocumentBaseEntity documentBaseEntity = documentWorker.getBaseById(contentId);
        DocumentListAdapter listAdapter = new DocumentListAdapter(arrDocuments, documentBaseEntity, themeColor, new DocumentClickCallback() {
            @Override
            public void itemClicked(int position, boolean isDeleteOption) {
                if (isDeleteOption) {
                    DocumentContentsEntity entityDelete = arrDocuments.get(position);
                    showPopupConfirmDelete(entityDelete);
                } else {
                    DocumentContentsEntity entity = arrDocuments.get(position);
                    // Rows without a file_path ignore the tap.
                    if (entity.file_path != null) {
                        // The open is logged before branching on the file type.
                        documentWorker.insertLogs(entity.document_id);
                        String url = URLBuilder.getServiceImageUrl(entity.file_path);
                        // file_type may be null here, as in shareData.
                        if ("mp4".equals(entity.file_type)) {
                            // 動画の場合はビデオプレイヤーを起動
                            getActivity().startActivity(new Intent(getActivity(), EventPlayerActivity.class)
                                    .putExtra("url", url));
                        } else {
                            //ダウンロードログの取得
                            DocumentDownloadLogsEntity log = documentWorker.getDocumentLog(entity.document_id);
                            // When a download log exists and FileUtils.isHasFileOpen returns true
                            // for its path, the tap ends here without the detail page.
                            if (log != null
                                    && FileUtils.isHasFileOpen(getContext(), log.file_download_path)
                            ) {
                                return;
                            }

                            // ドキュメント詳細画面を起動
                            DocumentPageInfo pageInfo = new DocumentPageInfo(contentId);
                            pageInfo.documentId = entity.document_id;
                            pageInfo.pageType = DocumentPageInfo.DocumentPageType.Detail;
                            DocumentDetailFragment fragment = DocumentDetailFragment.newInstance(pageInfo);
                            // Registers this tab, so fragmentResultData redraws the list when the
                            // detail page reports back.
                            fragment.setFragmentDataListener(DocumentTabFragment.this);
                            showFullFragment(fragment, true);
                        }
                    }
                }
            }

            @Override
            public void shareData(int position) {
                DocumentContentsEntity entity = arrDocuments.get(position);
                //ダウンロードログの取得
                DocumentDownloadLogsEntity log = documentWorker.getDocumentLog(entity.document_id);
                File downloadFile = null;
                // downloadFile is set only when a log exists and its path still exists on disk.
                if (log != null) {
                    File file = new File(log.file_download_path);
                    if (file.exists()) {
                        downloadFile = file;
                    }
                }
                //pdfかつファイルが存在する場合
                if (entity.file_type != null
                        && entity.file_type.equals("pdf")
                        && downloadFile != null
                ) {
                    // PDF share: the file is sent as a URI from FileUtils.getUri, with read
                    // permission granted to the receiver.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getUri(getActivity(), downloadFile));
                    intent.setType("application/pdf");
                    startActivity(Intent.createChooser(intent, ""));
                } else {
                    //それ以外
                    String url = URLBuilder.getDocumentShare(entity.file_path);
                    String shareBody = "File: " + entity.file_name + " \n" + "URL: " + url;
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    getActivity().startActivity(Intent.createChooser(sharingIntent, ""));
                }
            }
        });
        rcvListDocument.setAdapter(listAdapter);
    }


    private void showPopupConfirmDelete(DocumentContentsEntity entity) {
        // Not cancelable, so only Yes or Cancel closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext())
                .setMessage(R.string.document_pdf_delete_message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_yes, (dialog, which) -> {
                    documentWorker.deleteDocument(entity.document_id);
                    // Only the downloaded tab drops the row; on the all-documents tab the entry
                    // stays and is only redrawn.
                    if (tabPosition == DocumentPagerAdapter.DOCUMENT_DOWNLOADED_PAGE) {
                        arrDocuments.remove(entity);
                    }
                    updateAdapter();
                })
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }
}
