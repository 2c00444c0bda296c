/*
 * Shows a person's name and its kana reading in four bordered text views, which cannot be edited,
 * inside the shared profile frame. The field for each name part is chosen by device language: the
 * getters pick the left or right view from isEnglish, and both setData and
 * setPersonalProfileEntity fill the views through them. setup shows or hides the kana row
 * according to the form setting. Nothing shown is read back, so getPersonalProfileEntity returns
 * the base entity or a blank one, and validation always succeeds.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * 氏名
 */
public class ProfileInputNameConstView extends BaseProfileInputView{

	/**
	 * These fields are fixed screen positions; which name part each one holds is decided only by
	 * the getters below.
	 */
	private BorderTextView leftNameTextView;
	private BorderTextView rightNameTextView;
	private BorderTextView kanaLeftNameTextView;
	private BorderTextView kanaRightNameTextView;
	/**
	 * Set once in init, so this instance does not follow a language change made after it is built.
	 */
	private boolean isEnglish = false;

	public ProfileInputNameConstView(Context context) {
		super(context);
		init();
	}

	public ProfileInputNameConstView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProfileInputNameConstView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());

		View baseField = layoutInflater.inflate(R.layout.view_profile_input_name_const, null, false);

		super.setContentView(baseField);

		this.leftNameTextView = (BorderTextView) findViewById(R.id.profile_left_name_text_view);
		this.rightNameTextView = (BorderTextView) findViewById(R.id.profile_right_name_text_view);
		this.kanaLeftNameTextView = (BorderTextView) findViewById(R.id.profile_kana_left_name_text_view);
		this.kanaRightNameTextView = (BorderTextView) findViewById(R.id.profile_kana_right_name_text_view);


		// The default locale at construction decides the order; see the getters for where each
		// name part goes.
		Locale locale = Locale.getDefault();
		if(locale.getLanguage() == Locale.ENGLISH.getLanguage()){
			isEnglish = true;
		}
	}

	@Override
	public void setThemeColor(ThemeColor color) {
		super.setThemeColor(color);
		this.leftNameTextView.setThemeColor(color);
		this.rightNameTextView.setThemeColor(color);
		this.kanaLeftNameTextView.setThemeColor(color);
		this.kanaRightNameTextView.setThemeColor(color);
	}

	@Override
	public void setup(ProfileShareEntity entity) {
		super.setup(entity);
		setUseKana(entity.setting.use_kana);
	}

	/**
	 * Fills the same four views directly from strings without touching any entity, so
	 * getPersonalProfileEntity does not see these values.
	 */
	public void setData(String first_name, String last_name, String kana_first_name, String kana_last_name){
		getFirstNameTextView().setText(first_name);
		getLastNameTextView().setText(last_name);
		getKanaFirstNameTextView().setText(kana_first_name);
		getKanaLastNameTextView().setText(kana_last_name);
	}

	private void setUseKana(boolean kanaVisible) {
		// GONE removes both kana views from the layout, not just from sight.
		this.kanaLeftNameTextView.setVisibility(kanaVisible ? VISIBLE : GONE);
		this.kanaRightNameTextView.setVisibility(kanaVisible ? VISIBLE : GONE);
	}

	private BorderTextView getFirstNameTextView(){
		// Example: in English, first name "John" goes in the left view and last name "Smith" in
		// the right; in any other language the last name goes left and the first name right. The
		// kana getters follow the same rule.
		return isEnglish ? this.leftNameTextView : this.rightNameTextView;
	}

	private BorderTextView getLastNameTextView(){
		return isEnglish ? this.rightNameTextView : this.leftNameTextView;
	}

	private BorderTextView getKanaFirstNameTextView(){
		return isEnglish ? this.kanaLeftNameTextView : this.kanaRightNameTextView;
	}

	private BorderTextView getKanaLastNameTextView(){
		return isEnglish ? this.kanaRightNameTextView : this.kanaLeftNameTextView;
	}

	@Override
	public void setPersonalProfileEntity(PersonalProfileEntity entity) {
		super.setPersonalProfileEntity(entity);
		// The entity's four name parts are routed through the language-based getters.
		getFirstNameTextView().setText(entity.getFirstName());
		getLastNameTextView().setText(entity.getLastName());
		getKanaFirstNameTextView().setText(entity.getFirstNameKana());
		getKanaLastNameTextView().setText(entity.getLastNameKana());
	}

	/**
	 * 編集したイベント参加者情報を取得する
	 * @return イベント参加者情報
	 */
	@Override
	public PersonalProfileEntity getPersonalProfileEntity(){
		PersonalProfileEntity entity = super.getPersonalProfileEntity();
		// A new entry gets four empty name parts, because the displayed names are never copied
		// back into it.
		if(entity == null){
			entity = new PersonalProfileEntity(this.entity.content_id, true, this.entity.entry_form_key, "");
			entity.setName("", "", "", "");
		}
		return entity;
	}

	@Override
	public boolean validation() {
		// Nothing can be edited here, so there is nothing to reject.
		return true;
	}

}
