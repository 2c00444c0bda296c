/*
 * Shows the available languages as radio rows. A row is checked when its code matches the code of
 * selected_lang. setSelectedIndex moves the selection and redraws every row, which moves the check
 * to the new row. onClickLanguageButton applies the choice: it requests a Firebase token, stores
 * the current language as the previous setting, sets the new language and raises the app-start
 * flag.
 */
package jp.co.calsazo.eventos.ui.portal.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * Portal用言語選択アダプタ。
 */
public class PortalLanguageSettingAdapter extends ArrayAdapter<EVLanguage> {
    static String TAG = PortalLanguageSettingAdapter.class.getSimpleName();

    /**
     * Holds only the radio button of the row bound most recently.
     */
    private RadioButton   radioButton;
    private LayoutInflater inflater;
    private int           resourceId;
    private List<EVLanguage> languages;
    private int           mSelectedIndex;
    private EVLanguage selected_lang;
    private Context context;

    private ThemeColor themeColor = new ThemeColor();

    public PortalLanguageSettingAdapter(Context context, int resource, List<EVLanguage> objects, EVLanguage lang) {
        super(context, resource, objects);
        this.resourceId = resource;
        this.languages   = objects;
        this.selected_lang = lang;
        this.inflater   = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            themeColor = activity.getThemeColor();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = inflater.inflate(resourceId, null);
        }


        EVLanguage lang = languages.get(position);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTextColor(themeColor.background.text);
        title.setText(lang.name);

        // The checked state is set on every bind, so a recycled row loses the check of the
        // language it showed before. selected_lang must be non-null, since its code is read here.
        radioButton = (RadioButton)view.findViewById(R.id.radiobutton);

        // RadioButton定義
        radioButton.setChecked( lang.code == selected_lang.code );

        return view;
    }

    /**
     * pos must be a valid index into languages, or get throws IndexOutOfBoundsException. The
     * refresh redraws every row so the check follows the new choice.
     */
    public void setSelectedIndex( int pos ) {
        mSelectedIndex = pos;
        // The index is kept alongside selected_lang, which onClickLanguageButton applies.
        selected_lang = languages.get(mSelectedIndex);

        notifyDataSetChanged();
    }

    public EVLanguage selectedLanguage() {
        return selected_lang;
    }

    /**
     * 言語選択ボタンが押された。
     */
    public void onClickLanguageButton() {
        Firebase.getToken(ApplicationController.getInstance());

        // 変更前の言語設定を保存してから新しい言語を設定する
        EVLanguage.putPortalBeforeLanguageSetting(context);

        // The value saved just before this call is what PortalSplashActivity checks when it offers
        // cancel-and-restore in its error dialogs. Its startRootActivity also clears that value
        // when the work ran past 3000 ms.
        EVLanguage.setPortalLanguageConfigurationWithTray(context,
                selected_lang);

        EVPreference.putAppStartFlag( ApplicationController.getInstance(), true );
    }
}
