/*
 * Editable email item: a single-line field with a clear button, plus a delivery on/off switch,
 * inside the shared profile frame. setup applies the placeholder and hides the delivery row unless
 * the item is the mail address item. setPersonalProfileEntity fills the field from the entity and
 * the switch from the stored preference. getPersonalProfileEntity copies the typed text back into
 * the entity. validation checks that a required field is filled and that any non-empty text
 * contains "@".
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * メール入力項目View
 */
public class ProfileInputEmailView extends BaseProfileInputView {

	/**
	 * Wraps the EditText that holds the address; other methods reach the text through getEditText.
	 */
	private RoundEditTextView editTextView;
	private ProfileSwitchView switchView;
	private Space space;
	private TextView sendEmailText;

	public ProfileInputEmailView(Context context) {
		super(context);
		init();
	}

	public ProfileInputEmailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProfileInputEmailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){
		View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_profile_input_email, null, false);
		super.setContentView(view);
		this.editTextView = (RoundEditTextView)view.findViewById(R.id.profile_email_input_single_text);
		this.editTextView.getEditText().setSingleLine(true);
		this.editTextView.getEditText().setMinLines(1);
		this.editTextView.getEditText().setGravity(Gravity.CENTER_VERTICAL);
		this.editTextView.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		this.editTextView.setClearButtonEnable(true);
		// The field is registered as the only entry in this view's focus order.
		super.setFocusOrder(new EditText[]{this.editTextView.getEditText()});
		this.space = (Space)view.findViewById(R.id.profile_email_space);
		this.sendEmailText = (TextView)view.findViewById(R.id.send_email_text);
		this.sendEmailText.setText(R.string.profile_send_email);
		this.switchView = (ProfileSwitchView)view.findViewById(R.id.send_email_switch);
		this.switchView.setText(this.getContext().getString(R.string.common_valid), this.getContext().getString(R.string.common_invalid));
		// The switch starts off until setPersonalProfileEntity applies the saved preference.
		this.switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
	}

	/**
	 * Hiding the field also makes validation pass without checking anything.
	 */
	public void emailHidden(){
		this.editTextView.setVisibility(View.GONE);
		this.space.setVisibility(View.GONE);
		super.setHeadervisibility(View.GONE);
	}

	@Override
	public void setThemeColor(ThemeColor color) {
		super.setThemeColor(color);
		this.editTextView.setThemeColor(color);
		this.sendEmailText.setTextColor(color.background.text);
		this.switchView.setThemeColor(color);
	}

	@Override
	public void setup(ProfileShareEntity entity) {
		super.setup(entity);
		// If emailHidden ran before setup, the header is hidden again here, so either call order
		// keeps it hidden.
		if(this.editTextView.getVisibility() == View.GONE){
			super.setHeadervisibility(View.GONE);
		}

		// The placeholder from the form settings becomes the field's hint.
		setPlaceholder(entity.setting.place_holder);

		// For items other than the mail address, the spacer, delivery label and switch are removed
		// and only the field stays.
		if(entity.getDefaultEntryFormKey() != ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS){
			this.space.setVisibility(View.GONE);
			this.sendEmailText.setVisibility(View.GONE);
			this.switchView.setVisibility(View.GONE);
		}
	}

	public void setPlaceholder(String placeholder){
		this.editTextView.getEditText().setHint(placeholder);
	}

	@Override
	public void setPersonalProfileEntity(PersonalProfileEntity entity) {
		super.setPersonalProfileEntity(entity);
		this.editTextView.getEditText().setText(entity.text_value);
		// The switch shows the app-wide delivery preference, not a value stored on the entity.
		boolean isMailDeliverEnable = TrayPreference.getIsMailDeliverEnable(ApplicationController.getInstance());
		this.switchView.setSelect(isMailDeliverEnable ? ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT : ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
	}

	@Override
	public PersonalProfileEntity getPersonalProfileEntity(){
		PersonalProfileEntity entity = super.getPersonalProfileEntity();
		// Fallback entry built from this.entity, so setup must have run first.
		if(entity == null){
			entity = new PersonalProfileEntity(this.entity.content_id, true, this.entity.entry_form_key, "");
		}
		// text_value is overwritten on every call, so clearing the field stores an empty string.
		entity.text_value = this.editTextView.getEditText().getText().toString();
		return entity;
	}

	@Override
	public boolean getIsMailDeliverEnable() {
		return this.switchView.getSelected() == ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT;
	}

	@Override
	public boolean validation() {
		// A hidden field is accepted as it is, and its colour is not changed.
		if(this.editTextView.getVisibility() == View.GONE){
			return true;
		}
		boolean ret = true;
		String text = this.editTextView.getEditText().getText().toString();
		// Examples: required and "" fails; "abc" fails for lacking "@"; "a@b" passes, since "@" is
		// the only format check.
		if(entity.is_required && text.isEmpty()){
			ret = false;
		}
		if(text.isEmpty() == false && text.contains("@") == false){
			ret = false;
		}
		// The field's colour shows the result of the last validation in both directions.
		if(ret){
			this.editTextView.changeNormalColor();
		}else{
			this.editTextView.changeErrorColor();
		}
		return ret;
	}

}
