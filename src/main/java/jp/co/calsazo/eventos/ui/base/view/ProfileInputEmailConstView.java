/*
 * Shows an email address in a bordered text view, with no edit field, inside the shared profile
 * frame, along with a switch that says whether email delivery is on. init inflates the layout,
 * styles the address and starts the switch on its right, off side. setup hides the delivery row
 * unless the item is the mail address item. setPersonalProfileEntity fills the address from the
 * entity and the switch from the stored delivery preference, and getIsMailDeliverEnable reads the
 * switch back. Because nothing can be typed here, getPersonalProfileEntity returns the entity
 * without changing its text, and validation always succeeds.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
public class ProfileInputEmailConstView extends BaseProfileInputView {

    /**
     * Displays the address only; its text is never read back into the entity.
     */
    private BorderTextView textView;
    /**
     * The left side is labelled with common_valid and means delivery on; the right side is
     * labelled with common_invalid and means off.
     */
    private ProfileSwitchView switchView;
    private Space space;
    private TextView sendEmailText;

    public ProfileInputEmailConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputEmailConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputEmailConstView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The view is inflated without a parent and handed to setContentView, so the base class
        // decides where it is placed.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_email_const, null, false);
        super.setContentView(view);
        this.textView = (BorderTextView) view.findViewById(R.id.profile_email_input_single_text);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_text_padding);
        this.textView.setPadding(padding, padding, padding, padding);
        // A dip size is not scaled by the user's font size setting, unlike sp.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        this.textView.setTypeface(Typeface.DEFAULT_BOLD);
        this.space = (Space) view.findViewById(R.id.profile_email_space);
        this.sendEmailText = (TextView) view.findViewById(R.id.send_email_text);
        this.sendEmailText.setText(R.string.profile_send_email);
        this.switchView = (ProfileSwitchView) view.findViewById(R.id.send_email_switch);
        this.switchView.setText(getContext().getString(R.string.common_valid), getContext().getString(R.string.common_invalid));
        // The switch stays off until setPersonalProfileEntity applies the saved preference.
        this.switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
    }

    /**
     * Hides the address, its spacer and the header, and leaves the delivery row showing unless
     * setup has already hidden it.
     */
    public void emailHidden(){
        this.textView.setVisibility(View.GONE);
        this.space.setVisibility(View.GONE);
        super.setHeadervisibility(View.GONE);
    }

    @Override
    public void setThemeColor(ThemeColor color) {
        super.setThemeColor(color);
        this.textView.setThemeColor(color);
        this.sendEmailText.setTextColor(color.background.text);
        this.switchView.setThemeColor(color);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
        // If emailHidden ran before setup, the header is hidden again here, so either call order
        // ends with the header hidden.
        if(this.textView.getVisibility() == View.GONE){
            super.setHeadervisibility(View.GONE);
        }
        // For items other than the mail address, only the address text remains; the spacer, the
        // delivery label and the switch are removed from the layout.
        if(entity.getDefaultEntryFormKey() != ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS){
            this.space.setVisibility(View.GONE);
            this.sendEmailText.setVisibility(View.GONE);
            this.switchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        super.setPersonalProfileEntity(entity);
        this.textView.setText(entity.text_value);

        // The switch follows the app-wide preference read through the application instance, not
        // any field of the entity.
        boolean isMailDeliverEnable = TrayPreference.getIsMailDeliverEnable(ApplicationController.getInstance());
        this.switchView.setSelect(isMailDeliverEnable ? ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT : ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();
        // A new entry with empty text is returned instead of null; it needs this.entity, which
        // setup provides.
        if (entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, true, this.entity.entry_form_key, "");
        }
        return entity;
    }

    @Override
    public boolean getIsMailDeliverEnable() {
        // Only the left position counts as enabled; SELECT_RIGHT and SELECT_NON both give false.
        return this.switchView.getSelected() == ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT;
    }

    @Override
    public boolean validation() {
        // Nothing here can be edited, so there is nothing to reject.
        return true;
    }

}
