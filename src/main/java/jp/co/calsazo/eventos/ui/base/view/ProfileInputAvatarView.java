/*
 * Lets the user pick an avatar image and type a nickname, and copies both to and from a
 * PersonalProfileEntity. selectedImageKey is the state shared by the image picker, the edit icon
 * and getPersonalProfileEntity: null means no image is chosen and the add drawable is shown.
 * Tapping the avatar opens SelectImageFragment through the fragment given to setFragment, and its
 * callback updates the key and image. setup builds the image model that setPersonalProfileEntity
 * and the picker read, so it must be called before either.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.model.SelectImageListModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.SelectImageFragment;

public class ProfileInputAvatarView extends BaseProfileInputView {
    private ImageCenterCropView profileAvatarImage;
    private ProfileInputTextView profileNicknameInputSingleText;
    private ImageView profileAvatarEditIconImage;
    private RoundClipFrameLayout profileAvatarEditIconImageContainer;
    private ConstraintLayout profileAvatarImageBase;

    private boolean isPortal = false;

    /**
     * Null while no image is chosen; also decides whether the edit icon is visible.
     */
    private String selectedImageKey = null;
    private SelectImageListModel selectImageListModel;

    /**
     * Host used to push the picker screen; must be set through setFragment before the avatar is
     * tapped.
     */
    private BaseFragment fragment;

    public ProfileInputAvatarView(Context context) {
        super(context);
        init();
    }

    public ProfileInputAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_avatar, this, true);
        profileAvatarImageBase = view.findViewById(R.id.profile_avatar_image_base);
        profileAvatarImage = view.findViewById(R.id.profile_avatar_image);
        profileAvatarImage.drawableImageResource(R.drawable.add, 1, 1);
        profileAvatarEditIconImage = view.findViewById(R.id.profile_avatar_edit_icon_image);
        profileAvatarEditIconImageContainer = view.findViewById(R.id.profile_avatar_edit_icon_image_container);
        profileNicknameInputSingleText = view.findViewById(R.id.profile_nickname_input_single_text);
        profileNicknameInputSingleText.setType(ProfileInputTextView.ProfileTextType.SINGLE_LINE);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setIsPortal(boolean isPortal) {
        this.isPortal = isPortal;
    }

    /**
     * Keeps the icon in step with the key: visible when an image is chosen, gone when the key is
     * null.
     */
    public void setSelectedImageKey(String key) {
        selectedImageKey = key;
        // 画像の選択状態によってアイコンの表示状態を変更
        if (profileAvatarEditIconImageContainer != null) {
            profileAvatarEditIconImageContainer.setVisibility(key != null ? VISIBLE : GONE);
        }
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        // The icon takes the theme's base background with its text colour as a tint.
        profileAvatarEditIconImage.setBackgroundColor(themeColor.background.base);
        profileAvatarEditIconImage.setColorFilter(themeColor.background.text);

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

        profileNicknameInputSingleText.setThemeColor(getThemeColor());
        profileNicknameInputSingleText.setHeader(entity.label, entity.setting.nickname.is_required);
        profileNicknameInputSingleText.setPlaceholder(entity.setting.nickname.place_holder);

        // Only the nickname field is in focus order; the avatar area is not an EditText.
        setFocusOrder(new EditText[]{profileNicknameInputSingleText.editTextView.getEditText()});

        selectImageListModel = new SelectImageListModel(entity.selector_items);

        profileAvatarImageBase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hide((BaseActivity)getContext());
                // 縦向き: 16、横向き: 45
                final SelectImageFragment selectImageFragment = SelectImageFragment.newInstance(
                        isPortal ? 16 : 45,
                        getContext().getString(R.string.avatar_title),
                        selectImageListModel,
                        selectedImageKey
                );
                selectImageFragment.setListener(new SelectImageFragment.SelectImageListener() {
                    @Override
                    public void selectedImageItem(SelectImageListModel.Item item) {
                        // A null item means the selection was cleared, so the key is reset and the
                        // add drawable comes back.
                        if (item == null) {
                            setSelectedImageKey(null);
                            profileAvatarImage.drawableImageResource(R.drawable.add, 1, 1);
                        } else {
                            setSelectedImageKey(item.getImageKey());
                            profileAvatarImage.drawableImageObject(item.getImageObject(), 1, 1, isPortal);
                        }
                        // Sends the new key back to the open picker so its own selection matches
                        // this view.
                        selectImageFragment.setSelectedImageKey(selectedImageKey);
                    }
                });
                fragment.addFragment(selectImageFragment, true);
            }
        });
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        String selectedKey = personalProfileEntity.getAvatar();
        // The stored key is applied only if it is still in the model; otherwise the key and image
        // keep their current state.
        if (entity.setting.avatar.is_used && selectedKey != null) {
            SelectImageListModel.Item item = selectImageListModel.getSelectedImageByImageKey(selectedKey);
            if (item != null) {
                setSelectedImageKey(item.getImageKey());
                profileAvatarImage.drawableImageObject(item.getImageObject(), 1, 1, isPortal);
            }
        }

        profileNicknameInputSingleText.editTextView.getEditText().setText(personalProfileEntity.getNickname());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();

        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(entity.content_id, true, entity.entry_form_key, "");
        }

        // Written as an empty string when avatars are unused or none is chosen, so a null key is
        // never stored.
        String avatar = "";
        if (entity.setting.avatar.is_used && selectedImageKey != null) {
            avatar = selectedImageKey;
        }

        // The nickname is always taken from the text field, whatever the avatar state.
        personalProfileEntity.setAvatar(avatar, profileNicknameInputSingleText.editTextView.getEditText().getText().toString());

        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        //--------------------------------------------------------------------------------------
        // ニックネーム
        //--------------------------------------------------------------------------------------
        if (entity.setting.nickname.is_required) {
            // Only the nickname is validated; the avatar is never required here.
            if (profileNicknameInputSingleText.editTextView.getEditText().getText().toString().isEmpty()) {
                profileNicknameInputSingleText.editTextView.changeErrorColor();
                return false;
            } else {
                profileNicknameInputSingleText.editTextView.changeNormalColor();
            }
        }

        return true;
    }

    public void removePaddingNickName() {
        profileNicknameInputSingleText.removePadding();
    }
}
