/*
 * Shows the intro screen for one questionnaire content: its title, its description, an optional
 * visible period, and an answer button that opens the question page. onCreateView inflates the
 * layout into the inherited contentsArea, looks up and colours the text views, then calls
 * initView. initView loads the model for contentId from QuestionnaireWorker and fills the views.
 * It also works out whether the answer button is enabled. onStart then overwrites the period texts
 * with an English-style date when the selected language code is "eng", so it depends on
 * questionModel and selected_lang having been set during view creation.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.page.event.QuestionnairePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * アンケートFragment
 */
public class QuestionnaireBaseFragment extends ContentsBaseFragment {

    private static String TAG = QuestionnaireBaseFragment.class.getSimpleName();

    TextView base_title;
    TextView base_description;
    TextView base_start_terms;
    TextView base_end_terms;
    TextView base_period;
    TextView base_questionnaire_between;
    /**
     * Set by initView and read again by onStart; it stays null when the worker returns nothing, in
     * which case onStart skips its date reformatting.
     */
    QuestionnaireModel questionModel;
    String key;
    /**
     * Read once per view creation; onStart compares its code with "eng" to choose the date style.
     */
    EVLanguage selected_lang;

    /**
     * 本Fragmentのインスタンス生成
     *
     * @param contentId コンテンツID
     * @return 本Fragmentのインスタンス
     */
    public static QuestionnaireBaseFragment newInstance(int contentId) {
        QuestionnaireBaseFragment fragment = new QuestionnaireBaseFragment();
        Bundle args = new Bundle();

        // The content id goes into the arguments Bundle under "content_id", so it survives the
        // fragment being recreated by the system.
        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NOP
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Captured here rather than in onStart because onStart only reads it; a language change
        // takes effect the next time the view is created.
        selected_lang = EVLanguage.getLanguageConfigurationWithTray(ApplicationController.getInstance());

        // Inflated with a null parent and then added to contentsArea, so the layout params on the
        // XML root are not applied; the background is coloured on this inflated view, not on
        // rootView.
        View v = inflater.inflate(R.layout.content_questionnaire_base, null);
        contentsArea.addView(v);
        v.setBackgroundColor(getThemeColor().background.base);

        // TitleView
        base_title = rootView.findViewById(R.id.base_title);
        base_title.setTextColor(getThemeColor().background.text);
        // DescriptionView
        base_description = rootView.findViewById(R.id.base_description);
        base_description.setTextColor(getThemeColor().background.text);
        // start_テキスト表示領域
        base_start_terms = rootView.findViewById(R.id.base_start_terms);
        base_start_terms.setTextColor(getThemeColor().background.subColor);
        // end_テキスト表示領域
        base_end_terms = rootView.findViewById(R.id.base_end_terms);
        base_end_terms.setTextColor(getThemeColor().background.subColor);
        // 期間表記
        base_period = rootView.findViewById(R.id.period_text);
        base_period.setTextColor(getThemeColor().background.subColor);
        // 期間から〜まで
        base_questionnaire_between = rootView.findViewById(R.id.base_questionnaire_between);
        base_questionnaire_between.setTextColor(getThemeColor().background.subColor);
        
        // Must run after all the text-view fields above are assigned and coloured, because
        // initView writes into them.
        initView(rootView);
        return rootView;
    }

    protected void initView(View rootView){
        // タイトルバーの表示
        attachEventContentInfoTitle(contentId);

        QuestionnaireWorker worker = new QuestionnaireWorker();
        questionModel = worker.getContentByContentId(contentId);

        // Only the first entry of contents is ever shown; a null model or an empty list falls
        // through to noDataLayout, which hides every view including the answer button.
        if(questionModel != null && !questionModel.contents.isEmpty()){
            base_title.setText(questionModel.contents.get(0).base.title);
            base_description.setText(questionModel.contents.get(0).base.description);

            // Stored dates are parsed as "yyyy-MM-dd HH:mm:ss" and shown as date only, so the time
            // part is dropped; both formatters use the device's default locale and time zone.
            SimpleDateFormat stringFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat toFormat = new SimpleDateFormat("yyyy/MM/dd");

            Date startDate = null;
            Date endDate = null;
            String base_start_term_date = questionModel.contents.get(0).base.visible_start_date;
            String base_end_term_date = questionModel.contents.get(0).base.visible_end_date;
            // Boxed Boolean, read later in the answer-button check.
            Boolean once = questionModel.contents.get(0).base.once;

            // When the period is disabled, startDate and endDate stay null and the four period
            // views are hidden instead.
            if(questionModel.contents.get(0).base.enable_visible_period) {
                try {
                    // A null or empty string is left as it is, and its Date stays null for the
                    // range check further down.
                    if (base_start_term_date != null && base_start_term_date.length() > 0) {
                        startDate = stringFormat.parse(base_start_term_date);
                        base_start_term_date = toFormat.format(startDate);
                    }
                    if (base_end_term_date != null && base_end_term_date.length() > 0) {
                        endDate = stringFormat.parse(base_end_term_date);

                        if (endDate.getTime() < DateUtils.getCurrentJst()) {
                            // 表示期間を過ぎている場合は説明文を期間外メッセージへ
                            base_description.setText(questionModel.contents.get(0).base.over_visible_period_message);
                        }
                        // Formatting comes after the expiry check, so the check compares full
                        // timestamps, not just the day.
                        base_end_term_date = toFormat.format(endDate);
                    }
                } catch (Exception e) {
                    // faild parse
                } finally {
                    // Runs even after a parse failure, so whichever value was already converted
                    // shows in the short form and the other shows the raw stored string; for
                    // example, if start parses and end does not, start appears as yyyy/MM/dd and
                    // end keeps its hyphenated time form.
                    base_start_terms.setText(base_start_term_date);
                    base_end_terms.setText(base_end_term_date);
                }
            }else{
                noEnabledVisibled(rootView);
            }

            final Button answerButton; // 回答する

            // 回答する
            answerButton = rootView.findViewById(R.id.btn_answer);
            // 回答する
            answerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the Question page type for the same content through the inherited
                    // pageChange.
                    QuestionnairePageInfo info = new QuestionnairePageInfo(QuestionnairePageInfo.QuestionnairePageType.Question);
                    info.contentId = contentId;
                    pageChange(info);
                }
            });

            // ボタンの活性・非活性状態
            boolean isExecuted = worker.isAnsweredByContentId(contentId);
            // Enabled only when DateUtils.isRangeSystemDate accepts the two dates (each may be
            // null, as noted above) and the content is not single-answer already answered; a
            // content with once true that the worker reports as answered always gets a disabled
            // button.
            if(DateUtils.isRangeSystemDate(startDate, endDate) && !(once==true && isExecuted)){
                enabledAnswerButton(answerButton,true);
            }else{
                enabledAnswerButton(answerButton,false);
            }

            //コンテンツタイプがアンケートでない時には回答ボタンを非活性化
            if(!questionModel.isQuestionnaire()){
                enabledAnswerButton(answerButton,false);
            }
        }else{
            noDataLayout(rootView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reformats both dates from the raw model strings again, independent of the
        // enable_visible_period flag and of the yyyy/MM/dd text initView wrote.
        if("eng".equals(selected_lang.code)) {
            if(questionModel != null && !questionModel.contents.isEmpty()) {
                String base_start_term = questionModel.contents.get(0).base.visible_start_date;
                String base_end_term = questionModel.contents.get(0).base.visible_end_date;

                // Locale.ENGLISH keeps month abbreviations in English whatever the device locale
                // is, giving text such as a three-letter month, a two-digit day, a comma and the
                // year.
                SimpleDateFormat american_date = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                SimpleDateFormat stringFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                Date startDate = null;
                Date endDate = null;

                try {
                    if (base_start_term != null && base_start_term.length() > 0) {
                        startDate = stringFormat.parse(base_start_term);
                        base_start_term = american_date.format(startDate);
                    }
                    if (base_end_term != null && base_end_term.length() > 0) {
                        endDate = stringFormat.parse(base_end_term);
                        base_end_term = american_date.format(endDate);
                    }
                } catch (Exception e) {
                    // faild parse
                } finally {
                    // As in initView, a failed parse still writes the texts, leaving any
                    // unconverted value in its raw stored form.
                    base_start_terms.setText(base_start_term);
                    base_end_terms.setText(base_end_term);
                }
            }
        }
    }

    /**
     *  期間表示が無効になっている場合に非表示処理
     * @param rootView 画面
     */
    protected void noEnabledVisibled(View rootView){
        // 期間
        rootView.findViewById(R.id.period_text).setVisibility(View.GONE);
        // 開始日表記
        rootView.findViewById(R.id.base_start_terms).setVisibility(View.GONE);
        // "～"表記
        rootView.findViewById(R.id.base_questionnaire_between).setVisibility(View.GONE);
        // 終了日表記
        rootView.findViewById(R.id.base_end_terms).setVisibility(View.GONE);
    }

    /**
     * 非表示処理
     *
     * @param rootView 画面
     */
    protected void noDataLayout(View rootView){
        // TitleView
        rootView.findViewById(R.id.base_title).setVisibility(View.GONE);
        // DescriptionView
        rootView.findViewById(R.id.base_description).setVisibility(View.GONE);
        // start_テキスト表示領域
        rootView.findViewById(R.id.base_start_terms).setVisibility(View.GONE);
        // "～"表記
        rootView.findViewById(R.id.base_questionnaire_between).setVisibility(View.GONE);
        // end_テキスト表示領域
        rootView.findViewById(R.id.base_end_terms).setVisibility(View.GONE);
        // 期間
        rootView.findViewById(R.id.period_text).setVisibility(View.GONE);
        // 回答する
        rootView.findViewById(R.id.btn_answer).setVisibility(View.GONE);

    }

    /**
     * ボタンの活性・非活性処理
     *
     * @param button ボタン
     * @param isEnabled 活性状態：true／非活性状態：false
     */
    protected void enabledAnswerButton(Button button,boolean isEnabled){
        // Enabling or disabling also re-themes the button, so callers use this method instead of
        // calling setEnabled alone.
        button.setEnabled(isEnabled);

        // A new drawable is fetched on each call and tinted with SRC_ATOP, so the theme colour
        // replaces the drawable's own colour while its shape and alpha are kept.
        Drawable drawable = getResources().getDrawable(R.drawable.button_background);
        if (isEnabled) {
            drawable.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
            button.setBackground(drawable);
        } else {
            drawable.setColorFilter(themeColor.main.subColor, PorterDuff.Mode.SRC_ATOP);
            button.setBackground(drawable);
        }
        // The text colour is the same in both states; only the background tint shows whether the
        // button is disabled.
        button.setTextColor(themeColor.main.text);
    }

    @Override
    protected int getModuleId() {
        return 12;
    }

}
