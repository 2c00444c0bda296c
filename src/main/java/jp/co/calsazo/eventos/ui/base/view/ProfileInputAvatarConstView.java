/*
 * Shows a profile's avatar image and nickname without offering any way to change them. setup hides
 * the avatar area when avatars are unused, sets the nickname header, and builds the image model
 * from the selector items. setPersonalProfileEntity then looks up the stored avatar key in that
 * model, so it must follow setup. validation always succeeds, and getPersonalProfileEntity returns
 * the base view's entity untouched when it has one.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.model.SelectImageListModel;

public class ProfileInputAvatarConstView extends BaseProfileInputView {
    private ImageCenterCropView profileAvatarImage;
    private ProfileInputTextConstView profileNicknameText;
    private ConstraintLayout profileAvatarImageBase;

    /**
     * Passed to drawableImageObject when drawing the chosen avatar, selecting how the image is
     * rendered.
     */
    private boolean isPortal = false;

    private SelectImageListModel selectImageListModel;

    public ProfileInputAvatarConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputAvatarConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputAvatarConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated directly into this view (attach is true), unlike the views that use
        // setContentView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_avatar_const, this, true);
        profileAvatarImageBase = view.findViewById(R.id.profile_avatar_image_base);
        profileAvatarImage = view.findViewById(R.id.profile_avatar_image);
        // Shows the add drawable until a stored avatar is found in setPersonalProfileEntity.
        profileAvatarImage.drawableImageResource(R.drawable.add, 1, 1);
        profileNicknameText = view.findViewById(R.id.profile_nickname_input_single_text);
    }

    public void setIsPortal(boolean isPortal) {
        this.isPortal = isPortal;
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);

        setHeadervisibility(GONE);

        // 画像を使用していない場合は何も表示しない
        if (!entity.setting.avatar.is_used) {
            profileAvatarImageBase.setVisibility(GONE);
        }

        profileNicknameText.setThemeColor(getThemeColor());
        // The required mark appears only if the nickname is required and the item is neither
        // uneditable nor hidden.
        profileNicknameText.setHeader(entity.label, (entity.setting.nickname.is_required && !entity.is_uneditable && !entity.is_hidden));

        selectImageListModel = new SelectImageListModel(entity.selector_items);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        String selectedKey = personalProfileEntity.getAvatar();
        // A stored key that is not in the model leaves the add drawable in place.
        if (entity.setting.avatar.is_used && selectedKey != null) {
            SelectImageListModel.Item item = selectImageListModel.getSelectedImageByImageKey(selectedKey);
            if (item != null) {
                profileAvatarImage.drawableImageObject(item.getImageObject(), 1, 1, isPortal);
            }
        }

        profileNicknameText.textView.setText(personalProfileEntity.getNickname());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();

        if (personalProfileEntity != null) {
            return personalProfileEntity;
        }

        // Only without an entity from the base view is a fresh one built, with empty avatar and
        // nickname; otherwise the base entity is returned as is.
        personalProfileEntity = new PersonalProfileEntity(entity.content_id, true, entity.entry_form_key, "");
        personalProfileEntity.setAvatar("", "");

        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        return true;
    }
}
