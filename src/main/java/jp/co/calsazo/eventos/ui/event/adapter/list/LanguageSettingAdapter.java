/*
 * Lists the available languages in an ArrayAdapter with a radio button per row. The row whose code
 * matches the pending selection is checked. setSelectedIndex moves that selection and redraws the
 * rows, selectedLanguage reads it, and onClickLanguageButton applies it to the app.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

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

public class LanguageSettingAdapter extends ArrayAdapter<EVLanguage> {

    static String TAG = "LanguageSettingAdapter";

    private LayoutInflater inflater;
    private int resourceId;
    private List<EVLanguage> languages;
    private EVLanguage selected_lang;
    private RadioButton radioButton;
    private Context context;
    private int mSelectedIndex;
    /**
     * Stays a default ThemeColor unless the constructor's context is a BaseActivity, whose theme
     * then replaces it.
     */
    private ThemeColor themeColor = new ThemeColor();

    public LanguageSettingAdapter(Context context, int resource, List<EVLanguage> item, EVLanguage selected_lang) {
        super(context, resource, item);
        resourceId = resource;
        languages = item;
        this.selected_lang = selected_lang;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            // A new row is inflated without a parent; later calls reuse it through convertView.
            view = inflater.inflate(resourceId, null);
        }

        EVLanguage item = languages.get(position);

        TextView title = (TextView)view.findViewById(R.id.title);
        title.setTextColor(themeColor.background.text);
        title.setText(item.name);

        radioButton = (RadioButton)view.findViewById(R.id.radiobutton);
        // Set on every bind, checked or not, so a recycled row cannot keep an old check mark.
        radioButton.setChecked(item.code == selected_lang.code);

        return view;
    }

    /**
     * Updates the index and selected_lang from the list, then notifyDataSetChanged redraws the
     * rows so the radio buttons follow. position must be a valid index into the languages list.
     */
    public void setSelectedIndex(int position) {
        mSelectedIndex = position;
        selected_lang = languages.get(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the pending choice: the constructor's language until setSelectedIndex is called.
     */
    public EVLanguage selectedLanguage() {
        return selected_lang;
    }

    /**
     * Applies the pending selection held in selected_lang, which is the language passed in until
     * setSelectedIndex is called.
     */
    public void onClickLanguageButton() {
        // firebaseのトークン更新
        Firebase.getToken(ApplicationController.getInstance());
        // 変更前の言語設定を保持
        EVLanguage.putBeforeLanguageSetting(context);
        // 言語を選択した言語に更新
        EVLanguage.setLanguageConfigurationWithTray(context, selected_lang);
        // アプリ起動待ちFlag
        EVPreference.putAppStartFlag(ApplicationController.getInstance(), true);
    }
}
