/*
 * Wraps a date picker in the shared profile input frame and moves one date between the picker and
 * a profile entry's text value. setup passes the form's placeholder to the picker.
 * setPersonalProfileEntity parses a stored day string into year, month and day for the picker.
 * getPersonalProfileEntity builds a day string back from the picker, but only when a date has been
 * chosen. validation gives the picker its error colour when the item is required and no date is
 * chosen.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * 年月日入力項目View
 */
public class ProfileInputDateView extends BaseProfileInputView {

	/**
	 * Created in init, so every constructor leaves it in place before setThemeColor, setup or any
	 * entity call can reach it.
	 */
	private ProfileDateSelectionView dateSelectionView;

	public ProfileInputDateView(Context context) {
		super(context);
		init();
	}

	public ProfileInputDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProfileInputDateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){

		this.dateSelectionView = new ProfileDateSelectionView(this.getContext());
		super.setContentView(dateSelectionView);

	}

	@Override
	public void setThemeColor(ThemeColor color) {
		super.setThemeColor(color);
		this.dateSelectionView.setThemeColor(color);
	}

	@Override
	public void setup(ProfileShareEntity entity) {
		super.setup(entity);
		setPlaceholder(entity.setting.place_holder);
	}

	/**
	 * プレースホルダー設定
	 * @param placeholder
	 */
	private void setPlaceholder(String placeholder){
		this.dateSelectionView.setPlaceholder(placeholder);
	}

	@Override
	public void setPersonalProfileEntity(PersonalProfileEntity entity) {
		super.setPersonalProfileEntity(entity);
		// An empty text_value leaves the picker as it is; only a non-empty value is parsed through
		// EVDate.
		if(entity.text_value.length() > 0){
			Calendar cal = EVDate.fromQueryDayString(entity.text_value).getCalendar();
			// The picker gets Calendar's zero-based month, and getPersonalProfileEntity feeds
			// getMonth straight back into Calendar.set, so both directions use the same numbering.
			this.dateSelectionView.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		}
	}

	@Override
	public PersonalProfileEntity getPersonalProfileEntity(){
		PersonalProfileEntity entity = super.getPersonalProfileEntity();
		// this.entity comes from setup, so setup must run before this fallback can build a new
		// entry.
		if(entity == null){
			entity = new PersonalProfileEntity(this.entity.content_id, true, this.entity.entry_form_key, "");
		}

		// With no date chosen, text_value keeps what the entity already had, which is an empty
		// string for a newly built entry.
		if(this.dateSelectionView.isSet()){
			int year = this.dateSelectionView.getYear();
			int month = this.dateSelectionView.getMonth();
			int day = this.dateSelectionView.getDayOfMonth();

			// The current time of day stays in the Calendar; only the date fields are replaced
			// before queryDayString turns it into the stored string.
			Calendar cal = Calendar.getInstance();
			cal.set(year, month, day);
			EVDate date = new EVDate(cal.getTime());
			entity.text_value = date.queryDayString();
		}
		return entity;
	}

	@Override
	public boolean validation() {
		// Optional items always pass; for a required item, a chosen date also restores the normal
		// colour.
		if(entity.is_required){
			if(this.dateSelectionView.isSet() == false){
				this.dateSelectionView.changeErrorColor();
				return false;
			}else{
				this.dateSelectionView.changeNormalColor();
			}
		}
		return true;
	}
}
