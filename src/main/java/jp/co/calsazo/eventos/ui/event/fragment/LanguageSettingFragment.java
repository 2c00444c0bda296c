/*
 * Lets the user pick the app language from a list and confirm it in a dialog. initView builds the
 * adapter from the available languages, with the saved language preselected. Each row tap updates
 * the adapter's selection and restyles the confirm button, depending on whether the choice differs
 * from the stored language. The dialog's yes button calls the adapter's onClickLanguageButton. The
 * screen then leaves in a way that depends on the hosting activity and on the register flag taken
 * from the arguments.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.ContentsInfoModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.LanguageSettingAdapter;

public class LanguageSettingFragment extends ContentsBaseFragment {

    private static String TAG = "LanguageSettingFragment";

    /**
     * Read from the arguments in onCreateView, before initView; it stays false when there are no
     * arguments.
     */
    private boolean isUseOnRegister = false;

    public static LanguageSettingFragment newInstance(final int contentId, boolean isRegister) {
        LanguageSettingFragment fragment = new LanguageSettingFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean("ARGS_KEY_REGISTER", isRegister);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.content_language_setting, null);
        contentsArea.addView(v);

		// Must be read before initView, because the confirm handler set up there branches on it.
		if(getArguments() != null)
			isUseOnRegister = getArguments().getBoolean("ARGS_KEY_REGISTER");

        initView(ret);

        return ret;
    }

    @Override
    protected int getModuleId() {
        return 20;
    }

    protected void initView(final View v) {

        contentsArea.setBackgroundColor(getThemeColor().background.base);

        // モデル生成
        ArrayList<EVLanguage> models = EVLanguage.getAvailableLanguage();
        // The saved language is passed to the adapter as the initial selection.
        EVLanguage selecedModel = EVLanguage.getLanguageConfigurationWithTray(ApplicationController.getInstance());
        ContentsInfoModel model = new ContentsInfoWorker().getById(contentId);

        // タイトル設定
        String title = "";
        // The title stays empty when the content row or its title is missing.
        if (model != null) {
            if (model.title != null) {
                title = model.title;
            }
        }
        getTitleBar().setTitle(title);

        // リストビュー設定
        final LanguageSettingAdapter adapter = new LanguageSettingAdapter(getContext(), R.layout.block_language_setting_view, models, selecedModel);
        ListView listView  = (ListView) v.findViewById(R.id.language_setting_listview);

        // プリセット色を着色
        GradientDrawable gradientDrawable = (GradientDrawable)listView.getBackground();
        // The cast requires the list background to be a GradientDrawable; it gets a 2-pixel stroke
        // in the theme sub colour, and the divider is tinted to match.
        gradientDrawable.setStroke(2, getThemeColor().main.subColor);
        listView.setBackground(gradientDrawable);
        listView.getDivider().setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);

        // 言語設定確定ボタン
        final Button langSettingbtn = (Button) v.findViewById(R.id.btn_lang_confirm);
        // The button starts in the sub-colour style that marks no change, until a different
        // language is picked.
        setLangSettingbtnEnabled(langSettingbtn, false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter selection moves first, so selectedLanguage() below returns the row
                // just tapped.
                adapter.setSelectedIndex(position);
                // 確定ボタンの有効化
                if (EVLanguage.getPrivateLanguageCode(LanguageSettingFragment.this.getContext()) == (adapter.selectedLanguage().code)) {
                    setLangSettingbtnEnabled(langSettingbtn, false);
                } else {
                    setLangSettingbtnEnabled(langSettingbtn, true);
                }
            }
        });

        listView.setChoiceMode(listView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);

        langSettingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caption resource is formatted with the name of the selected language.
                String caption = String.format(LanguageSettingFragment.this.getResources().getString(R.string.language_set_alert_caption), adapter.selectedLanguage().name).toString();

                new AlertDialog.Builder(LanguageSettingFragment.this.getActivity())
                    .setTitle(R.string.menu_cell_language_caption)
                    .setMessage(caption)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The adapter's handler runs first; navigation follows only after
                            // that.
                            adapter.onClickLanguageButton();

                            // In a modal activity opened from registration, clearStartSplash is
                            // called. In a modal activity opened any other way, the result code is
                            // set and the activity finishes. In the root activity, moveSplash is
                            // called. Any other host activity gets no navigation here.
                            if(LanguageSettingFragment.this.getActivity() instanceof EventModalActivity) {
                                // 続き画面から呼ばれているため、続きに戻る
                                if(isUseOnRegister) {
                                    ((BaseActivity)LanguageSettingFragment.this.getActivity()).clearStartSplash();
                                } else {

                                    // This result code tells the caller the language changed.
                                    LanguageSettingFragment.this.getActivity().setResult(BaseActivity.RESULT_CODE_MOVE_SPLASH);
                                    LanguageSettingFragment.this.getActivity().finish();
                                }
                            } else if(LanguageSettingFragment.this.getActivity() instanceof EventRootActivity) {
                                // サイドメニューから呼ばれ、RootActivityから直接呼ばれているため、スプラッシュに移動
                                ((EventRootActivity)LanguageSettingFragment.this.getActivity()).moveSplash();
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .create()
                    .show();
            }
        });

    }

    /**
     * Only the colouring changes with isEnabled: main.base when true, main.subColor when false.
     * The background drawable is loaded from resources again on each call, and the text colour is
     * always main.text.
     */
    protected void setLangSettingbtnEnabled(Button button, boolean isEnabled) {
        // The button stays clickable in both styles, so the confirm dialog can open even when the
        // stored language is still selected.
        button.setEnabled(true);
        Drawable bd = getResources().getDrawable(R.drawable.button_background);

        if (isEnabled) {
            // テーマカラー利用 - ボタン
            bd.setColorFilter(getThemeColor().main.base, PorterDuff.Mode.SRC_ATOP);
        } else {
            // プリセットカラー利用
            bd.setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);
        }

        button.setBackground(bd);
        button.setTextColor(getThemeColor().main.text);
    }
}
