/*
 * Turns a two-choice profile item, such as gender, into a left/right switch. setup labels the
 * sides from the first two selector items. setPersonalProfileEntity finds the stored key's
 * position among the items and selects the matching side. getPersonalProfileEntity maps the
 * selected side back to item 0 or item 1's key, or to null when nothing is selected. validation
 * shows an error message when a required item has no selection.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * 性別項目View
 */
public class ProfileInputGenderView extends BaseProfileInputView {

	/**
	 * This switch is the whole content of the view and holds the only selection state.
	 */
	private ProfileSwitchView switchView;

	public ProfileInputGenderView(Context context) {
		super(context);
		init();
	}

	public ProfileInputGenderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProfileInputGenderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){
		this.switchView = new ProfileSwitchView(this.getContext());
		super.setContentView(this.switchView);

	}

	@Override
	public void setThemeColor(ThemeColor color) {
		super.setThemeColor(color);
		this.switchView.setThemeColor(color);
	}

	@Override
	public void setup(ProfileShareEntity entity){

		super.setup(entity);

		int count = entity.selector_items.size();
		String text1 = "";
		String text2 = "";
		// Only a list of exactly two items labels the sides; any other count leaves both labels as
		// empty strings.
		if(count == 2){
			text1 = entity.selector_items.get(0).value;
			text2 = entity.selector_items.get(1).value;
		}

		setText(text1, text2);
	}

	private void setText(String leftText, String rightText){
		this.switchView.setText(leftText, rightText);
	}

	@Override
	public void setPersonalProfileEntity(PersonalProfileEntity entity) {

		super.setPersonalProfileEntity(entity);

		List<String> keys = entity.getSelectedKeyList();
		// Only the first selected key is used. Index 0 selects left, index 1 selects right, and a
		// later index clears the selection; a key that matches no item leaves the switch
		// unchanged.
		if(keys.size() > 0){
			String key = keys.get(0);
			for(int i = 0 ; i < this.entity.selector_items.size() ; i++){
				if(key.equals(this.entity.selector_items.get(i).key)){
					switch(i){
						case 0:
							this.switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT);
							break;
						case 1:
							this.switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
							break;
						default:
							this.switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_NON);
							break;
					}
					// Stops at the first item whose key matches.
					break;
				}
			}
		}
	}

	@Override
	public PersonalProfileEntity getPersonalProfileEntity(){
		PersonalProfileEntity entity = super.getPersonalProfileEntity();
		if(entity == null){
			entity = new PersonalProfileEntity(this.entity.content_id, true, this.entity.entry_form_key, "");
		}

		// Left and right read the keys of items 0 and 1, the same order setPersonalProfileEntity
		// uses to pick a side.
		switch(this.switchView.getSelected()){
			case SELECT_NON:
				entity.setSelectedKey(null);
				break;
			case SELECT_LEFT:
				entity.setSelectedKey(this.entity.selector_items.get(0).key);
				break;
			case SELECT_RIGHT:
				entity.setSelectedKey(this.entity.selector_items.get(1).key);
				break;
			default:
				break;
		}

		return entity;
	}
	
	@Override
	public boolean validation() {
		if(this.entity.is_required){
			// A required item with no selection gets the error text; once a side is chosen, the
			// text is cleared by passing null. Optional items never touch the error text.
			if(this.switchView.getSelected() == ProfileSwitchView.ProfileSwitchSelect.SELECT_NON){
				this.setErrorText(this.getContext().getString(R.string.profile_select_error_message));
				return false;
			}else{
				this.setErrorText(null);
			}
		}
		return true;
	}
}
