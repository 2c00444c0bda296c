/*
 * Shows a document widget. It loads the widget settings and a filtered list of documents for the
 * content id, then draws them in a RecyclerView that is vertical or horizontal according to the
 * display type. documentContents is a single list shared with the adapter; fetchData refills it in
 * place, so the adapter sees the new items once it is notified. Tapping an item logs it and
 * reloads the list. An mp4 item then opens in the player activity; any other item opens its
 * downloaded file when possible, and otherwise opens the document detail page.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.model.event.DocumentWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.DocumentPageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventPlayerActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.DocumentHomeListAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.DocumentClickCallback;

public class WidgetDocumentBlockView extends WidgetBlockView {

    /**
     * Never reassigned; replaceContents clears and refills it so that the adapter's reference
     * stays valid.
     */
    private List<DocumentContentsEntity> documentContents = new ArrayList<>();
    private DocumentWorker documentWorker = new DocumentWorker();
    private DocumentHomeListAdapter adapter;
    private DocumentWidgetBlockModel documentWidgetBlockModel;

    public WidgetDocumentBlockView(Context context) {
        super(context);
    }

    public WidgetDocumentBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetDocumentBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        documentWidgetBlockModel = (DocumentWidgetBlockModel) model;
        refresh();
    }

    protected void initLayoutDocument(boolean isListType) {
        // Holds the outer view for use inside the click callback.
        final WidgetDocumentBlockView mThis = this;
        // Cleared first because inflating appends to contentArea.
        contentArea.removeAllViews();
        View contentView = inflate(getContext(), R.layout.block_document, contentArea);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        if (isListType) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        }
        adapter = new DocumentHomeListAdapter(documentContents, documentWidgetBlockModel.widgetEntity, isListType, themeColor, new DocumentClickCallback() {

            @Override
            public void itemClicked(int position, boolean isDownLoad) {
                // The position indexes the shared list as it stands at the moment of the click.
                DocumentContentsEntity item = documentContents.get(position);
                if (item.file_path != null) {
                    // The comparison is exact and case-sensitive, so only the file type "mp4"
                    // takes the player path.
                    if (item.file_type != null && item.file_type.equals("mp4")) {
                        // The item is logged and the list reloaded before the player starts.
                        mThis.update(item.document_id);
                        String url = URLBuilder.getServiceImageUrl(item.file_path);
                        mThis.getContext().startActivity(new Intent(mThis.getContext(), EventPlayerActivity.class).putExtra("url", url));
                    } else {
                        DocumentDownloadLogsEntity logFile = documentWorker.getDocumentLog(item.document_id);
                        mThis.update(item.document_id);
                        // If a download log exists and opening its file succeeds, the method
                        // returns; otherwise it falls through to the detail page.
                        if (logFile != null) {
                                if (FileUtils.isHasFileOpen(mThis.getContext(), logFile.file_download_path)){
                                    return;
                                }
                        }
                        DocumentPageInfo pageInfo = new DocumentPageInfo(documentWidgetBlockModel.contentId);
                        // The item read before update() is used, since the reload may reorder the list.
                        pageInfo.documentId = item.document_id;
                        pageInfo.pageType = DocumentPageInfo.DocumentPageType.Detail;
                        mThis.widgetOnClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        contentView.invalidate();
        contentView.requestLayout();
        // Notified after the adapter is attached so the list draws its current items.
        adapter.notifyDataSetChanged();

    }

    /**
     * Writes the log entry first and then reloads the list, so the reload runs after the log is
     * stored.
     */
    private void update(int documentId) {
        documentWorker.insertLogs(documentId);
        fetchData();
        // The adapter shares this list, so it is notified even after an empty reload.
        adapter.notifyDataSetChanged();
    }

    private void replaceContents(List<DocumentContentsEntity> contents) {
        documentContents.clear();
        documentContents.addAll(contents);
    }

    @Override
    public void refresh() {
        fetchData();
        // An empty list hides the whole widget; otherwise the header is always shown.
        if (!documentContents.isEmpty()) {
            displayWidget(true);
            setIsHeaderVisible(true);
            // The List display type gives a vertical list, and every other type gives a horizontal
            // one.
            if (documentWidgetBlockModel.widgetEntity.getDisplayType() == DocumentWidgetsEntity.displayType.List) {
                initLayoutDocument(true);
            } else {
                initLayoutDocument(false);
            }
        } else {
            displayWidget(false);
        }
    }

    /**
     * getDocumentWidget from document_content_id
     */
    private void fetchData() {
        // With no model set, the list keeps its previous contents.
        if (documentWidgetBlockModel != null) {
            // The widget settings are reloaded on every fetch and replace the entity held by the
            // model.
            documentWidgetBlockModel.widgetEntity = documentWorker.getDocumentWidget(documentWidgetBlockModel.contentId);
            DocumentWidgetsEntity.filterType filterType = documentWidgetBlockModel.widgetEntity.getFilterType();
            int number_display = documentWidgetBlockModel.widgetEntity.number_of_display;
            // Each of the four filters passes number_of_display as the limit; any other filter
            // type leaves the previous list unchanged.
            if (filterType == DocumentWidgetsEntity.filterType.Random) {
                replaceContents(documentWorker.getAllContentsRandom(documentWidgetBlockModel.contentId, number_display));
            } else if (filterType == DocumentWidgetsEntity.filterType.Pickup) {
                replaceContents(documentWorker.getContentsPickup(documentWidgetBlockModel.contentId, number_display));
            } else if (filterType == DocumentWidgetsEntity.filterType.NewArrival) {
                replaceContents(documentWorker.getAllContentsNewArrival(documentWidgetBlockModel.contentId, number_display));
            } else if (filterType == DocumentWidgetsEntity.filterType.History) {
                replaceContents(documentWorker.getAllContentsHistory(documentWidgetBlockModel.contentId, number_display));
            }
        }
    }
}
