/*
 * Shows one document of a content and opens it as a local PDF, downloading it first when no local
 * copy exists. onCreate takes the content and document ids from a serialized DocumentPageInfo.
 * initView themes the screen, reads the DocumentContentsEntity from DocumentWorker and looks for
 * the file under the document directory. A download writes to that same per-document path while
 * updating a byte counter and a progress bar. On completion it logs the download locally and to
 * the server, opens the file, sends empty result data and closes the screen.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.util.HashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.DocumentDownloadLogApi;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.page.event.DocumentPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class DocumentDetailFragment extends ContentsBaseFragment {
  private static final String ARGS_KEY_PAGE_INFO = "ARGS_KEY_PAGE_INFO";

  private DocumentWorker worker = new DocumentWorker();
  /**
   * Stays -1 if the arguments carry no page info, and the entity is then looked up with that
   * value.
   */
  private int documentId = -1;
  private FileLoader fileLoader = new EventFileLoader();
  private ProgressBar progressDownload;
  private TextView tvPercent;
  private TextView tvPercentTotal;

  /**
   * Set in initView only when the entity has a file_path; processDownload builds its File from
   * this path, so it must be set before that call.
   */
  private String finalPathLocal;


  public static DocumentDetailFragment newInstance(DocumentPageInfo pageInfo) {
    Bundle args = new Bundle();
    args.putSerializable(ARGS_KEY_PAGE_INFO, pageInfo);
    DocumentDetailFragment f = new DocumentDetailFragment();
    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The page info is optional; when it is missing, isSourceDigest, contentId and documentId are
    // not set from it.
    if(getArguments().getSerializable(ARGS_KEY_PAGE_INFO) != null) {
      DocumentPageInfo pageInfo = (DocumentPageInfo) getArguments().getSerializable(ARGS_KEY_PAGE_INFO);
      isSourceDigest = pageInfo.isSourceDigest;
      contentId = pageInfo.contentId;
      documentId = pageInfo.documentId;
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    View contents = inflater.inflate(R.layout.fragment_document_detail, null);
    contentsArea.addView(contents);
    contentsArea.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.document_detail_bg_color));
    // initView is given the inflated contents, not the outer view, so its find calls search only
    // the document layout.
    initView(contents);
    return view;
  }

  private void initView(View contents) {
    progressDownload = (ProgressBar) contents.findViewById(R.id.progress_download);
    tvPercent = (TextView) contents.findViewById(R.id.tv_percent);
    tvPercentTotal = (TextView) contents.findViewById(R.id.tv_percent_total);
    TextView tvFileName = (TextView) contents.findViewById(R.id.tv_file_name);
    ImageCenterCropView image = (ImageCenterCropView) contents.findViewById(R.id.img_document_logo);
    // SRC_IN tints the progress drawable with the theme's main color while keeping the drawable's
    // shape.
    progressDownload.getProgressDrawable().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);

    ((TextView) contents.findViewById(R.id.tv_loading)).setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
    tvPercent.setTextColor(themeColor.main.base);
    tvPercentTotal.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
    tvFileName.setTextColor(themeColor.background.text);

    DocumentContentsEntity entity = worker.getDocumentDetail(contentId, documentId);
    if (entity.file_name != null) {
      getTitleBar().setTitle(entity.file_name);
      tvFileName.setText(entity.file_name);
    }
    // A stored image takes priority. The PDF icon is used only when there is no image and
    // file_type is exactly "pdf"; any other type without an image gets no image here.
    if (entity.image != null) {
      image.drawableImageObject(entity.image, false);
    } else if (entity.file_type != null && entity.file_type.equals("pdf")) {
      image.drawableImageResource(R.drawable.icon_default_pdf, 1, 1);
    }

    String baseLocalPath = fileLoader.getDocumentDir().getPath();
    if (entity.file_path != null) {
      // Checks documentDir/documentId/, the same place download writes to.
      finalPathLocal = baseLocalPath + "/" + documentId + "/" + entity.real_file_name;
      File file = new File(finalPathLocal);
      if(file.exists()){
        FileUtils.openLocalPdfFile(getContext(), file);
      }else{
        processDownload(entity);
      }
    }
  }

  private void processDownload(final DocumentContentsEntity document) {
    File file = new File(finalPathLocal);
    // The path is checked again before downloading, so a file that exists by now is opened instead
    // of being fetched.
    if (file.exists()) {
      FileUtils.openLocalPdfFile(getContext(), file);
    } else {
      download();
    }
  }

  private void download() {
    progressDownload.setVisibility(View.VISIBLE);

    // downloads go into a per-document subdirectory
    String baseLocalPath = fileLoader.getDocumentDir().getPath();
    String temPathlocal = baseLocalPath + "/" + documentId;

    DocumentContentsEntity documentEntity = worker.getDocumentDetail(contentId, documentId);
    if (documentEntity != null) {

      String serviceUrl = URLBuilder.getServiceImageUrl(documentEntity.file_path);
      final String realPathLocal = temPathlocal + "/" + documentEntity.real_file_name;

      final File file = new File(realPathLocal);

      // The directory plus the slash-prefixed file name give the same path as realPathLocal, which
      // the completion handler then checks.
      AndroidNetworking.download(serviceUrl, temPathlocal, "/" + documentEntity.real_file_name)
          .setTag("download_file")
          .setPriority(Priority.MEDIUM)
          .build()
          .setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesDownloaded, long totalBytes) {
              // When totalBytes is not positive, the labels and the bar stay unchanged and the
              // division below is never reached.
              if (totalBytes > 0) {
                String textBytes = Formatter.formatShortFileSize(getActivity(), bytesDownloaded);
                String textBytesTotal = Formatter.formatShortFileSize(getActivity(), totalBytes);
                tvPercent.setText(textBytes.toUpperCase());
                tvPercentTotal.setText(("/" + textBytesTotal).toUpperCase());
                // The long product keeps the percentage exact for large files. For example, 512 KB
                // of 2048 KB gives 524288 * 100 / 2097152 = 25.
                progressDownload.setProgress((int) (bytesDownloaded * 100 / totalBytes));
              }
            }
          })
          .startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
              // The local log row is written first. updateLogToServer then calls
              // updateDownloadLogs for this document only after the API reports success.
              worker.insertDownloadLogs(documentId, file.getAbsolutePath());
              updateLogToServer();

              if (file.exists()) {
                FileUtils.openLocalPdfFile(getContext(), file);
              }
              // An empty map goes back through sendFragmentData before onBackPressed closes this
              // screen.
              sendFragmentData(new HashMap<String, String>());
              getActivity().onBackPressed();
            }

            @Override
            public void onError(ANError anError) {
              // Error code 0 or a "connectionError" detail shows the connection message. A null
              // error or any other error shows the download error message.
              if(anError != null && (anError.getErrorCode() == 0 || anError.getErrorDetail().equals("connectionError"))){
                 displaySimpleDialog(null, getString(R.string.common_connection_error_subtitle));
              }else{
                displaySimpleDialog(null, getString(R.string.document_pdf_download_error));
              }
            }
          });
    }
  }

  @Override
  public void onDestroyView() {
    // cancelAll stops every request the library holds, not only the one tagged download_file, so
    // no progress callback reaches views that are gone.
    AndroidNetworking.cancelAll();
    super.onDestroyView();
  }

  private void updateLogToServer() {
    // Sends the download log for this content and document. Only a successful response updates the
    // stored logs; no failure listener is set.
    DocumentDownloadLogApi api = new DocumentDownloadLogApi(contentId, documentId);
    api.setSuccessListener(new ApiV2Manager.SuccessListener() {
      @Override
      public void onSuccess(Object obj) {
        new DocumentWorker().updateDownloadLogs(documentId);
      }
    }).send();
  }

  @Override
  protected int getModuleId() {
    return 54;
  }

}
