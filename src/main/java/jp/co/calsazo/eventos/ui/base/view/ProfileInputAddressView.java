/*
 * Lets the user enter a postal address as a postal code, a prefecture picked from a list, and two
 * address lines, and copies it to and from a PersonalProfileEntity. init builds two parallel lists
 * of prefecture names and two-digit codes from string resources and feeds the names to the
 * selection view. The selection index is the shared key: setPersonalProfileEntity turns a stored
 * code into an index, and getPersonalProfileEntity turns the index back into a code. A postal code
 * search, started from the keyboard or the button, asks GoogleGeocodeApi for the address and fills
 * the fields only when the returned prefecture matches a loaded name.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.GoogleGeocodeApi;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class ProfileInputAddressView extends BaseProfileInputView {
    private RoundEditTextView postalCodeEditTextView;
    private RoundButton postalCodeSearchButton;
    private ProfileSingleSelectionView prefectureSelectionView;
    private RoundEditTextView address1EditTextView;
    private RoundEditTextView address2EditTextView;

    // 都道府県
    private List<String> prefectureStringList = new ArrayList<>();
    /**
     * Two-digit prefecture code for each entry, kept at the same index as its name in
     * prefectureStringList and in the selection view.
     */
    private List<String> prefectureCodeList = new ArrayList<>();

    public ProfileInputAddressView(Context context) {
        super(context);
        init();
    }

    public ProfileInputAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent and handed to setContentView, so the base view decides where
        // the content sits.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_address, null, false);
        setContentView(view);

        postalCodeEditTextView = view.findViewById(R.id.profile_postal_code_edit_text);
        postalCodeSearchButton = view.findViewById(R.id.profile_postal_code_search_button);
        prefectureSelectionView = view.findViewById(R.id.profile_prefecture_selection_view);
        address1EditTextView = view.findViewById(R.id.profile_address1_edit_text);
        address2EditTextView = view.findViewById(R.id.profile_address2_edit_text);

        // Only the three text fields take part in keyboard focus order; the prefecture picker is
        // not an EditText and is skipped.
        setFocusOrder(new EditText[]{
                postalCodeEditTextView.getEditText(),
                address1EditTextView.getEditText(),
                address2EditTextView.getEditText()});

        postalCodeEditTextView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 都道府県を設定
        createPrefectureList();
        prefectureSelectionView.setStringList(null, prefectureStringList.toArray(new String[]{}));

        postalCodeEditTextView.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        postalCodeEditTextView.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false so default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The cast requires the hosting context to be a BaseActivity.
                    KeyboardUtil.hide((BaseActivity)getContext());
                    searchAddress();
                    return true;
                }
                return false;
            }
        });
        postalCodeSearchButton.setText(R.string.common_search_place_holder);
        postalCodeSearchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hide((BaseActivity)getContext());
                searchAddress();
            }
        });
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);

        postalCodeEditTextView.setThemeColor(themeColor);
        postalCodeSearchButton.setThemeColor(themeColor);
        prefectureSelectionView.setThemeColor(themeColor);
        address1EditTextView.setThemeColor(themeColor);
        address2EditTextView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);

        // When a field is required, the localized required label in parentheses is appended to its
        // placeholder; optional fields show the placeholder unchanged.
        String required = "(" + getContext().getString(R.string.common_required) + ")";
        setPlaceHolder(
                entity.setting.postal_code.place_holder
                        + (entity.setting.postal_code.is_required ? required : ""),
                entity.setting.prefecture.place_holder
                        + (entity.setting.prefecture.is_required ? required : ""),
                entity.setting.address1.place_holder
                        + (entity.setting.address1.is_required ? required : ""),
                entity.setting.address2.place_holder
                        + (entity.setting.address2.is_required ? required : "")
        );
    }

    private void setPlaceHolder(String postalCodePlaceHolder, String prefecturePlaceHolder, String address1PlaceHolder, String address2PlaceHolder) {
        postalCodeEditTextView.getEditText().setHint(postalCodePlaceHolder);
        prefectureSelectionView.setPlaceholder(prefecturePlaceHolder);
        address1EditTextView.getEditText().setHint(address1PlaceHolder);
        address2EditTextView.getEditText().setHint(address2PlaceHolder);
    }

    /**
     * Validates the code length locally, picks the request language, and on a result selects the
     * matching prefecture and fills both address lines; any failure shows the same error dialog.
     */
    private void searchAddress() {
        String postalCode = postalCodeEditTextView.getEditText().getText().toString();
        // Only a code of exactly 7 characters is sent, e.g. "1000001"; "100-0001" (8 characters)
        // or an empty field shows the error without a request.
        if (postalCode.isEmpty() || postalCode.length() != 7) {
            showSearchError();
            return;
        }

        // 言語を取得
        String lang = Locale.getDefault().getLanguage();
        // Any language other than Japanese falls back to English.
        if (!Locale.JAPAN.getLanguage().equals(lang)) {
            lang = Locale.ENGLISH.getLanguage();
        }

        // The request runs only when send() is called; results come back through the listener
        // below.
        GoogleGeocodeApi api = new GoogleGeocodeApi(getContext(), postalCode, lang,
                new GoogleGeocodeApi.GoogleGeocodeApiListener() {
                    @Override
                    public void onSuccess(String result1, String result2, String result3) {
                        // result1 must equal one of the names loaded by createPrefectureList
                        // exactly; the address lines are written only on a match, so a
                        // non-matching result leaves every field as it was.
                        boolean isSelected = false;
                        for(int i = 0; i < prefectureStringList.size(); i++) {
                            if (prefectureStringList.get(i).equals(result1)) {
                                prefectureSelectionView.setSelectIndex(i);
                                address1EditTextView.getEditText().setText(result2);
                                address2EditTextView.getEditText().setText(result3);
                                isSelected = true;
                                break;
                            }
                        }
                        if (!isSelected) {
                            showSearchError();
                        }
                    }

                    @Override
                    public void onFailed() {
                        showSearchError();
                    }
                });
        api.send();
    }

    /**
     * Does nothing when the view has no context; otherwise shows a message dialog whose OK button
     * has no listener and just closes it.
     */
    private void showSearchError() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.profile_search_error_message)
                .setPositiveButton(R.string.common_ok, null)
                .show();
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        // Fills the fields from the entity; the base call runs first so the base view stores the
        // entity before these fields change.
        postalCodeEditTextView.getEditText().setText(personalProfileEntity.getPostalCode());

        // 都道府県は選択されたコードを保持しているため、都道府県の文字列とコードをマッピングする
        String prefecture = personalProfileEntity.getPrefecture();
        // Finds the index whose code equals the stored value; with no match, for example an empty
        // code, the current selection is left unchanged.
        for(int i = 0; i < prefectureCodeList.size(); i++) {
            if(prefectureCodeList.get(i).equals(prefecture)) {
                prefectureSelectionView.setSelectIndex(i);
                break;
            }
        }
        address1EditTextView.getEditText().setText(personalProfileEntity.getAddress1());
        address2EditTextView.getEditText().setText(personalProfileEntity.getAddress2());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();

        if (personalProfileEntity == null) {
            // Without an entity from the base view, a new one is built from the setup entity, so
            // setup must have run before this call.
            personalProfileEntity = new PersonalProfileEntity(entity.content_id, true, entity.entry_form_key, "");
        }

        // Stays empty when nothing is selected or the index falls outside the code list; e.g.
        // index 12 returns the code kept at position 12.
        String prefectureCode = "";
        if (prefectureSelectionView.isSet()) {
            int index = prefectureSelectionView.getSelectedIndex();
            if (index >= 0 && index < prefectureCodeList.size()) {
                prefectureCode = prefectureCodeList.get(index);
            }
        }

        personalProfileEntity.setAddress(postalCodeEditTextView.getEditText().getText().toString(),
                prefectureCode,
                address1EditTextView.getEditText().getText().toString(),
                address2EditTextView.getEditText().getText().toString());

        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        // Every required field is checked, not just up to the first failure, so each empty field
        // gets the error colour in one pass.
        boolean isSucceeded = true;
        if (entity.setting.postal_code.is_required) {
            // Only emptiness is checked here; the 7-character rule is applied only in
            // searchAddress.
            if (postalCodeEditTextView.getEditText().getText().toString().isEmpty()) {
                postalCodeEditTextView.changeErrorColor();
                isSucceeded = false;
            } else {
                postalCodeEditTextView.changeNormalColor();
            }
        }
        if (entity.setting.prefecture.is_required) {
            if (!prefectureSelectionView.isSet()) {
                prefectureSelectionView.changeErrorColor();
                isSucceeded = false;
            } else {
                prefectureSelectionView.changeNormalColor();
            }
        }
        if (entity.setting.address1.is_required) {
            if (address1EditTextView.getEditText().getText().toString().isEmpty()) {
                address1EditTextView.changeErrorColor();
                isSucceeded = false;
            } else {
                address1EditTextView.changeNormalColor();
            }
        }
        if (entity.setting.address2.is_required) {
            if (address2EditTextView.getEditText().getText().toString().isEmpty()) {
                address2EditTextView.changeErrorColor();
                isSucceeded = false;
            } else {
                address2EditTextView.changeNormalColor();
            }
        }
        return isSucceeded;
    }

    /**
     * Tries resource names prefecture_00 to prefecture_99 and keeps those that exist, so codes
     * follow resource numbering and need not be contiguous; e.g. if only prefecture_01 and
     * prefecture_13 exist, the names sit at indexes 0 and 1 with codes "01" and "13".
     */
    private void createPrefectureList() {
        // Both lists are cleared together so that a rebuild cannot leave them out of step.
        prefectureStringList.clear();
        prefectureCodeList.clear();

        String prefectureId;
        int id;
        String prefecture;
        for (int n = 0; n < 100; ++n) {
            prefectureId = String.format("%02d", n);
            prefectureId = "prefecture_" + prefectureId;
            id = getResources().getIdentifier(prefectureId, "string", getContext().getPackageName());
            // getIdentifier returns 0 for a name with no resource, and that number is skipped.
            if (id != 0) {
                prefecture = getResources().getString(id);
                if (prefecture != null) {
                    prefectureStringList.add(prefecture);
                    prefectureCodeList.add(String.format("%02d", n));
                }
            }
        }
    }
}
