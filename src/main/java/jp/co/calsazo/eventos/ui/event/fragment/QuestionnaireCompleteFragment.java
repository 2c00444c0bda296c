/*
 * Shows the screen reached after a questionnaire is answered: the closing text, an optional end
 * banner, a button that goes back, and, when the content carries a reward file, a download panel
 * with a progress overlay. The back key and the next button both route to goBack. goBack either
 * triggers the title bar's close action or pops the back stack down through its second entry.
 * Tapping the reward panel calls downloadStart, which builds a QuestionnaireRewardApiDownloader.
 * All three end callbacks of that downloader call downLoadEnd, which drops the downloader and
 * hides the overlay after a short delay. The overlay's close view calls downloadCancel, which only
 * acts while a downloader is held.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiFileDownLoader;
import jp.co.calsazo.eventos.api.event.QuestionnaireRewardApiDownloader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * アンケート完了画面Fragment
 */
public class QuestionnaireCompleteFragment extends ContentsBaseFragment {

    private static String TAG = QuestionnaireFragment.class.getSimpleName();

    /**
     * Non-null only between downloadStart and downLoadEnd; downloadCancel relies on this to tell
     * whether a download is running.
     */
    private QuestionnaireRewardApiDownloader apiFileDownLoader;
    private ProgressBar progressBar;
    private View contentView;
    private Button nextBtn;
    private Uri fileUri;
    private View progressLayout;

    private QuestionnaireModel questionModel;
    private QuestionnaireModel.Reward reward;

    /**
     * 本Fragmentのインスタンス生成
     *
     * @return 本Fragmentのインスタンス
     */
    public static QuestionnaireCompleteFragment newInstance(int contentId) {
        QuestionnaireCompleteFragment fragment = new QuestionnaireCompleteFragment();
        Bundle args = new Bundle();

        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Kept in a field because initView colours this inflated view's background after
        // onCreateView has returned it to the container.
        contentView = inflater.inflate(R.layout.content_questionnaire_complete, null);
        contentsArea.addView(contentView);

        // 戻るキーのコールバックを受け取るために必須
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Key events reach this listener only while rootView holds focus, which is why focus is
        // requested just above; returning true on back-key down consumes the event so goBack
        // replaces the default back handling.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //Fragmentの戻るボタンが押された時の処理を記述
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        initView(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void initView(View rootView) {

        // タイトルバーを非表示にする
        getTitleBar().setVisibility(View.GONE);

        // 背景色の設定
        contentView.setBackgroundColor(getThemeColor().background.base);

        QuestionnaireWorker questionnaireWorker = new QuestionnaireWorker();
        // No null or empty check is made here, so the worker must return a model with at least one
        // content entry for this content id, otherwise the next line throws.
        questionModel = questionnaireWorker.getContentByContentId(contentId);

        QuestionnaireModel.Base base = questionModel.contents.get(0).base;


        // テキスト設定
        TextView completeText = rootView.findViewById(R.id.questionnaire_complete_text);
        completeText.setText(base.end_text);
        completeText.setTextColor(getThemeColor().background.text);

        // The banner is shown only when it is enabled and has a non-empty image name; otherwise
        // the no-image placeholder view is made visible instead.
        if(base.enable_end_banner && base.end_image != null && !base.end_image.isEmpty()){
            ImageView completeImage = rootView.findViewById(R.id.questionnaire_complete_image);
            completeImage.setVisibility(View.VISIBLE);
            new EventFileLoader().loadImage(URLBuilder.getServiceImageUrl(base.end_image), completeImage);
        }else{
            rootView.findViewById(R.id.questionnaire_no_image).setVisibility(View.VISIBLE);
        }

        nextBtn = rootView.findViewById(R.id.questionnaire_complete_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // Same tinting as the answer button on the intro screen: the drawable is filled with the
        // theme's main colour using SRC_ATOP.
        Drawable drawable = getResources().getDrawable(R.drawable.button_background);
        drawable.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        nextBtn.setBackground(drawable);
        nextBtn.setTextColor(themeColor.main.text);

        reward = questionModel.contents.get(0).reward;

        // Without a reward file the method ends here, so the reward views keep their layout
        // visibility and progressLayout and progressBar are never assigned; downloadStart can only
        // be reached through the click listener set further down.
        if (reward == null || reward.upload_file == null) {
            return;
        }

        rootView.findViewById(R.id.questionnaire_reward_base_layout).setVisibility(View.VISIBLE);

        ImageView image = rootView.findViewById(R.id.questionnaire_reward_image);
        // INVISIBLE rather than GONE keeps the image's space, so the rest of the reward row does
        // not move.
        if (reward.image == null || reward.image.file == null || reward.image.file.isEmpty()) {
            image.setVisibility(View.INVISIBLE);
        } else {
            new EventFileLoader().loadServiceImage(reward.image.file, image);
        }

        TextView fileName = rootView.findViewById(R.id.questionnaire_file_name_text);
        fileName.setTextColor(getThemeColor().background.text);
        fileName.setText(reward.upload_file.file_name);

        TextView fileType = rootView.findViewById(R.id.questionnaire_file_type_text);
        fileType.setTextColor(ColorUtil.addAlpha(getThemeColor().background.text,0.7f));
        if (reward.upload_file.mime != null) {
            // Uses the subtype after the last slash, upper-cased: "application/pdf" gives "PDF"; a
            // value with no slash gives lastIndexOf -1, so the whole string is used.
            String type = reward.upload_file.mime.substring(reward.upload_file.mime.lastIndexOf("/") + 1).toUpperCase();
            fileType.setText(type);
        }

        TextView fileSize = rootView.findViewById(R.id.questionnaire_file_size_text);
        fileSize.setTextColor(getThemeColor().main.base);
        // バイトをメガバイト（小数点以下第2をroundupで四捨五入）に変換
        double fileMe = Math.round((reward.upload_file.size / 1024d / 1024d) * 10.0) / 10.0;
        fileSize.setText(fileMe + "MB");

        View separator = rootView.findViewById(R.id.questionnaire_reward_separator);
        separator.setBackgroundColor(ColorUtil.addAlpha(getThemeColor().background.text,0.2f));

        ImageView dlImage = rootView.findViewById(R.id.questionnaire_download_image);
        dlImage.setColorFilter(getThemeColor().main.base);

        TextView dlText = rootView.findViewById(R.id.questionnaire_download_text);
        dlText.setTextColor(getThemeColor().main.base);
        dlText.setText(reward.link_name);

        // ダウンロード期限
        TextView dlLimit = rootView.findViewById(R.id.questionnaire_download_limit_text);
        dlLimit.setTextColor(ColorUtil.addAlpha(getThemeColor().background.text,0.7f));
        // The limit shown is the content's visible_end_date, not a date taken from the reward.
        dlLimit.setText(getContext().getString(R.string.questionnaire_document_download_limit) + "：" + EVDate.fromJsonString(base.visible_end_date).displayDayMiniteString());

        ConstraintLayout layout = rootView.findViewById(R.id.questionnaire_reward_layout);
        layout.setBackground(LayoutUtil.getRoundDrawable(Color.TRANSPARENT, ColorUtil.addAlpha(getThemeColor().background.text,0.2f),
                getContext().getResources().getDimensionPixelSize(R.dimen.questionnaire_reward_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.questionnaire_reward_border_radius)));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadStart();
            }
        });

        progressLayout = rootView.findViewById(R.id.progress_layout);
        // This listener does nothing but consume taps that land on the overlay while it is
        // visible.
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        progressBar = rootView.findViewById(R.id.progressbar);
        // Progress values from the download callback are written straight to the bar, so they fill
        // it on a 0 to 100 scale.
        progressBar.setMax(100);

        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCancel();
            }
        });
    }

    @Override
    protected void goBack() {
        // When the title bar shows a close button, the inherited close action runs instead of
        // popping the back stack.
        if (getTitleBar().getCloseButtonVisible()) {
            onClickCloseButton();
        } else {
            // バックスタックの2番目のエントリを含めてそこまでPOPする（1 = POP_BACK_STACK_INCLUSIVE）
            int id = getFragmentManager().getBackStackEntryAt(1).getId();
            getFragmentManager().popBackStack(id, 1);
        }
    }

    /**
     * ファイルダウンロード スタート
     */
    private void downloadStart() {
        // The bar is reset before the overlay is shown, so a second download does not start from
        // the previous run's value.
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.VISIBLE);
        String fileName = reward.upload_file.file_name;
        String mimeType = reward.upload_file.mime;
        // Falls back to guessing the type from the file name only when the model has none; the
        // same mime value decides the type label in initView.
        if (mimeType == null) { // 取得できてなかったらファイル名から計算
            mimeType = FileUtils.getMimeType(fileName);
        }

        // The listener below is the only path that clears apiFileDownLoader, through downLoadEnd,
        // whichever way the download finishes.
        apiFileDownLoader = new QuestionnaireRewardApiDownloader(getActivity(), contentId, fileName, mimeType, new ApiFileDownLoader.DownloadListener() {
            @Override
            public void completed(Uri uri) {
                fileUri = uri;
                DebugLog.d(TAG, "completed");
                downLoadEnd();
            }

            @Override
            public void progress(int progress) {
                DebugLog.d(TAG, "progress : " + progress);
                progressBar.setProgress(progress);
            }

            @Override
            public void canceled() {
                DebugLog.d(TAG, "canceled");
                downLoadEnd();
            }

            @Override
            public void error() {
                DebugLog.d(TAG, "error");
                downLoadEnd();
                // The overlay hide is already scheduled before the failure dialog opens, so the
                // dialog appears while the overlay is still visible for up to a second.
                displaySimpleDialog(getResources().getString(R.string.common_data_acquisition_failed)
                        , getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        });
        apiFileDownLoader.execute();
    }

    /**
     * ファイルダウンロード終了
     */
    private void downLoadEnd() {
        // Cleared straight away so that a later tap on close does not cancel a downloader that has
        // already finished.
        apiFileDownLoader = null;
        // Posted to the main looper with a 1000 ms delay, so the overlay stays visible for a
        // second after completion, cancellation or an error before it is hidden.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            progressLayout.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * ファイルダウンロードの中止
     */
    private void downloadCancel() {
        // This does nothing when no download is running; once the downloader cancels, its canceled
        // callback runs downLoadEnd.
        if (apiFileDownLoader != null) {
            apiFileDownLoader.cancel();
        }
    }

    @Override
    protected int getModuleId() {
        return 12;
    }
}
