/*
 * Address section of a profile form built on BaseProfileInputView. It inflates a layout with four
 * BorderTextViews (postal code, prefecture and two address lines) and passes it to setContentView.
 * At construction it builds prefecture names keyed by two-digit codes from string resources, and
 * setPersonalProfileEntity turns the entity's stored code into a display name.
 * getPersonalProfileEntity returns the base class's entity when it is not null, and otherwise a
 * new entity with empty address fields, built from ids in the base class's entity field.
 * validation always succeeds.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputAddressConstView extends BaseProfileInputView {

    private BorderTextView postalCodeTextView;
    private BorderTextView prefectureTextView;
    private BorderTextView address1TextView;
    private BorderTextView address2TextView;
    /**
     * Parallel lists: the same index pairs a display name with its code. Only createPrefectureList
     * fills them.
     */
    private List<String> prefectureStringList = new ArrayList<>();
    private List<String> prefectureCodeList = new ArrayList<>();

    public ProfileInputAddressConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputAddressConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputAddressConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初期化処理
     */
    private void init() {
        View view = LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_profile_input_address_const, null, false);
        setContentView(view);

        postalCodeTextView = view.findViewById(R.id.profile_postal_code_text_view);
        prefectureTextView = view.findViewById(R.id.profile_prefecture_text_view);
        address1TextView = view.findViewById(R.id.profile_address1_text_view);
        address2TextView = view.findViewById(R.id.profile_address2_text_view);

        // The lists are filled during construction, so they are ready before any entity is set.
        createPrefectureList();
    }

    /**
     * テーマカラーを設定する
     *
     * @param themeColor
     */
    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);

        postalCodeTextView.setThemeColor(themeColor);
        prefectureTextView.setThemeColor(themeColor);
        address1TextView.setThemeColor(themeColor);
        address2TextView.setThemeColor(themeColor);
    }

    /**
     * セットアップ処理
     *
     * @param shareEntity
     */
    @Override
    public void setup(ProfileShareEntity shareEntity) {
        super.setup(shareEntity);
    }

    /**
     * エンティティを設定する
     *
     * @param personalProfileEntity
     */
    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        postalCodeTextView.setText(personalProfileEntity.getPostalCode());

        String prefecture = personalProfileEntity.getPrefecture();
        // Linear search by code. If no code matches, for example when the entity has no
        // prefecture, the prefecture text stays as it was.
        for (int i = 0; i < prefectureCodeList.size(); i++) {
            if (prefectureCodeList.get(i).equals(prefecture)) {
                prefectureTextView.setText(prefectureStringList.get(i));
                break;
            }
        }

        address1TextView.setText(personalProfileEntity.getAddress1());
        address2TextView.setText(personalProfileEntity.getAddress2());
    }

    /**
     * エンティティを取得する
     *
     * @return
     */
    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        //入力されている場合は入力データを返す
        PersonalProfileEntity entity = super.getPersonalProfileEntity();
        // A non-null result from the base class is returned unchanged.
        if (entity != null) {
            return entity;
        }

        //未選択の場合空データを返す
        entity = new PersonalProfileEntity(
                this.entity.content_id,
                true,
                this.entity.entry_form_key,
                ""
        );
        // All four address parts are empty strings.
        entity.setAddress(
                "",
                "",
                "",
                ""
        );
        return entity;
    }

    /**
     * 都道府県の名前を取得する
     */
    private void createPrefectureList() {
        prefectureStringList.clear();
        prefectureCodeList.clear();

        // Tries every code from "00" to "99". Example: i = 13 gives the name "prefecture_13".
        // Codes with no string resource (id 0) are skipped, so the lists follow ascending code
        // order.
        for (int i = 0; i < 100; i++) {
            String code = String.format("%02d", i);
            String varName = "prefecture_" + code;
            int resourceId = getResources().getIdentifier(varName, "string", getContext().getPackageName());
            if (resourceId == 0) {
                continue;
            }

            String name = getResources().getString(resourceId);
            if (name == null) {
                continue;
            }
            prefectureStringList.add(name);
            prefectureCodeList.add(code);
        }
    }

    /**
     * バリデーション処理
     *
     * @return
     */
    @Override
    public boolean validation() {
        // No checks are made; this section never fails validation.
        return true;
    }

}
