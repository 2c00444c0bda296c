/*
 * Lets the user choose the portal language from the available ones and apply it after a
 * confirmation dialog. The adapter holds the language list and the current selection; tapping a
 * row updates the selection and re-tints the confirm button depending on whether the choice
 * matches the current private language code. Confirming saves through the adapter and then sends
 * the host activity back toward the splash: a modal activity returns RESULT_CODE_MOVE_SPLASH and
 * finishes, the root activity moves to splash itself, and the login activity clears and restarts
 * it. When the screen is opened during registration, the close action is hidden.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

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
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.ContentsInfoModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.activity.PortalModalActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalLanguageSettingAdapter;

public class PortalLanguageSettingFragment extends ContentsBaseFragment {

  private static final String TAG = PortalLanguageSettingFragment.class.getSimpleName();

  /**
   * Argument key for the registration flag set by newInstance.
   */
  private static final String ARGS_KEY_REGISTER = "ARGS_KEY_REGISTER";

  /**
   * False unless the arguments say otherwise; read in onCreateView before initView, which decides
   * from it whether to hide the close action.
   */
  private boolean isUseOnRegister;

  public static PortalLanguageSettingFragment newInstance(int contentId, boolean isUseOnRegister) {
    PortalLanguageSettingFragment fragment = new PortalLanguageSettingFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("content_id", contentId);
    bundle.putBoolean(ARGS_KEY_REGISTER, isUseOnRegister);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View convertView = super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.content_language_setting, null);
    this.contentsArea.addView(view);

    // This must happen before initView below, because initView reads the flag.
    if (getArguments() != null) {
      isUseOnRegister = getArguments().getBoolean(ARGS_KEY_REGISTER);
    }

    initView(convertView);
    return convertView;
  }

  protected void initView(View convertView) {
    //会員登録時に使う場合、クローズボタンを非表示化
    if (isUseOnRegister) {
      hideActionClose();
    }

    this.contentsArea.setBackgroundColor(getThemeColor().background.base);

    // 利用可能な言語情報の取得
    ArrayList<EVLanguage> evPortalLanguageArray = EVLanguage.getPortalAvailableLanguage();
    // 選択されていた言語情報の取得
    EVLanguage savePrivateEvLanguage =
        EVLanguage.getPortalLanguageConfigurationWithTray(ApplicationController.getInstance());

    // 表示するコンテンツの情報を取得
    ContentsInfoModel cim = new PortalContentsInfoWorker().getById(contentId);

    // タイトルの設定
    if (cim != null && cim.title != null) {
      getTitleBar().setTitle(cim.title);
    } else {
      getTitleBar().setTitle("");
    }

    // リストのアダプターの作成
    PortalLanguageSettingAdapter adapter = new PortalLanguageSettingAdapter(getContext(),
        R.layout.block_language_setting_view, evPortalLanguageArray, savePrivateEvLanguage);

    // リストviewの取得
    ListView listview = (ListView) convertView.findViewById(R.id.language_setting_listview);

    // リストビューのボーダーカラー設定
    GradientDrawable dr = (GradientDrawable) listview.getBackground();
    dr.setStroke(2, getThemeColor().main.subColor);
    listview.setBackground(dr);

    // リストビューのセパレーターの設定
    listview.getDivider().setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);

    // リストビューのボタンの設定
    Button langSettingbtn = (Button) convertView.findViewById(R.id.btn_lang_confirm);
    // The button starts in its sub-color look until a row is tapped.
    setLangSettingbtnEnabled(langSettingbtn, false);
    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 言語選択のインデックス設定
        adapter.setSelectedIndex(position);

        // Picking the language already in use keeps the sub-color look; any other choice switches
        // to the main base color.
        if (EVLanguage.getPortalPrivateLanguageCode(
            getContext()) == adapter.selectedLanguage().code) {
          setLangSettingbtnEnabled(langSettingbtn, false);
        } else {
          setLangSettingbtnEnabled(langSettingbtn, true);
        }
      }
    });
    listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listview.setAdapter(adapter);

    langSettingbtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String title = getResources().getString(R.string.menu_cell_language_caption);
        // The selected language's name is filled into the caption format to build the confirmation
        // message.
        String text = String.format(getResources().getString(R.string.language_set_alert_caption),
            adapter.selectedLanguage().name).toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
              // Only the positive button saves; the negative button has no listener and just
              // closes the dialog.
              @Override public void onClick(DialogInterface dialog, int which) {

                // データの保存
                adapter.onClickLanguageButton();

                // 画面の再描画
                if (getActivity() instanceof PortalModalActivity) {
                  // モーダル画面から実行された場合
                  getActivity().setResult(BaseActivity.RESULT_CODE_MOVE_SPLASH);
                  getActivity().finish();
                } else if (getActivity() instanceof PortalRootActivity) {
                  // ポータル画面から実行された場合
                  ((PortalRootActivity) getActivity()).moveSplash();
                } else if (getActivity() instanceof LoginActivity) {
                  // ログイン画面から実行された場合
                  ((BaseActivity) getActivity()).clearStartSplash();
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
   * The flag picks the tint of the button background, main base when true and sub color when
   * false; the text color is the theme's main text either way.
   */
  protected void setLangSettingbtnEnabled(Button btn, boolean enabled) {
    btn.setEnabled(true);
    // A drawable is loaded from resources on each call and tinted before being set as the
    // background.
    Drawable d = getResources().getDrawable(R.drawable.button_background);

    if (enabled) {
      d.setColorFilter(getThemeColor().main.base, PorterDuff.Mode.SRC_ATOP);
    } else {
      d.setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);
    }

    btn.setBackground(d);
    btn.setTextColor(getThemeColor().main.text);
  }

  @Override protected int getModuleId() {
    return 6;
  }
}
