/*
 * Builds the account registration screen and sends it to the server. The screen has a login id, a
 * password, a terms agreement checkbox and, when fast registration is on, a list of profile inputs
 * built from the profile share settings. onCreate reads the two feature flags before onCreateView
 * runs initView, because every later step branches on them. onOkClick validates the input, then
 * calls LoginAccountRegisterApi. On success it either stores the profile and account and finishes,
 * or pushes LoginConfirmFragment. The typed id, password and agreement are saved to fields in
 * onDestroyView and written back by restore when the view is rebuilt.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApi;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalMenuWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.BaseProfileInputView;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAddressConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAddressView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAvatarConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAvatarView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputCheckboxView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputDateView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputEmailConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputEmailView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputGenderView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputNameConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputNameView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputSelectView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputTextConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputTextView;

/**
 * Uses state inherited from BaseLoginFragment (mainLayout, okButton, cancelButton, themeColor,
 * isPortal, contentId). isPortal picks the Portal* worker and page classes over the event ones
 * throughout.
 */
public class LoginRegisterFragment extends BaseLoginFragment {

    private LoginEditTextView loginEditTextView;
    private LoginPasswordEditTextView loginPasswordEditTextView;
    private CheckBox agreeCheckbox;
    /**
     * These three fields only carry input across view destruction. They start empty and unchecked,
     * so the first restore leaves the fields blank.
     */
    private String loginId = "";
    private String loginPassword = "";
    private boolean agreeChecked = false;
    /**
     * Both flags are read once in onCreate and stay fixed for the fragment's life.
     */
    private boolean enableFastRegister;
    private boolean enableAutoPasswordGenerate;
    /**
     * Holds the profile input views in the order they were added; onOkClick reads them in this
     * order. beforeInputView is the last view added and is used to chain the next one.
     */
    private List<BaseProfileInputView> inputViews = new ArrayList<>();
    private BaseProfileInputView beforeInputView;
    private LinearLayout profileLayout;
    /**
     * Stays null unless fast registration is on and OK was pressed, so the API receives null
     * profile data in the normal flow.
     */
    private List<PersonalProfileEntity> profileDataList = null;
    /**
     * Loaded only in the fast-registration branch of initView. getPersonalProfileShareEntity is
     * only called after that load.
     */
    private List<PersonalProfileEntity> personalProfileShareEntities;

    /**
     * The content id goes into the arguments bundle under "content_id", so it is kept when the
     * system recreates the fragment.
     */
    public static LoginRegisterFragment newInstance(int contentId) {
        LoginRegisterFragment fragment = new LoginRegisterFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, since initView and updateOkButton branch on these flags.
        enableFastRegister = TrayPreference.isFastRegister(getContext());
        enableAutoPasswordGenerate = TrayPreference.isEnableAutoPasswordGenerate(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
        layoutParams.height = 0;
        mainLayout.setLayoutParams(layoutParams);

        // The register layout is inflated into the inherited mainLayout, so initView finds its
        // widgets through the view returned by the base class.
        inflater.inflate(R.layout.content_login_register, mainLayout);
        initView(view);
        // restore runs after initView has attached the listeners. If the saved agreement changes
        // the checkbox state, the checkbox listener runs and recomputes the OK button.
        restore();
        return view;
    }

    private void initView(View view) {
        removeMarginMainLayout();

        // Captured by the click listener below. It is assigned on both branches exactly once, so
        // it counts as effectively final.
        int languageSettingContentId;
        ImageView languageBtn = view.findViewById(R.id.btn_language);
        if (isPortal) {
            PortalMenuWorker worker = new PortalMenuWorker();
            languageSettingContentId = worker.getSettingLanguageContentId();
            // The language button is hidden when fewer than two languages are available, or when
            // the menu has no language settings content (-1). Either case is enough.
            if (EVLanguage.getPortalAvailableLanguage().size() < 2 || languageSettingContentId == -1) {
                languageBtn.setVisibility(View.GONE);
            }
        } else {
            MenuWorker worker = new MenuWorker();
            languageSettingContentId = worker.getSettingLanguageContentId();
            if (EVLanguage.getAvailableLanguage().size() < 2 || languageSettingContentId == -1) {
                languageBtn.setVisibility(View.GONE);
            }
        }
        languageBtn.setImageTintList(ColorStateList.valueOf(themeColor.background.text));

        // Opens the language settings page
        languageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPortal) {
                    PortalPageInfo pageInfo = new PortalPageInfo(6, languageSettingContentId);
                    pageInfo.isUseOnRegister = true;
                    portalPageChange(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                } else {
                    PageInfo pageInfo = new PageInfo(20, languageSettingContentId);
                    pageInfo.isUseOnRegister = true;
                    pageChange(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });


        TextView registerText = view.findViewById(R.id.login_title_text_view);
        registerText.setTextColor(themeColor.background.text);

        String title = TrayPreference.getRegistrationTitle(getContext());
        registerText.setText(title);

        String sub = TrayPreference.getRegistrationDescription(getContext());
        // The description view is shown only when the registration description is neither null nor
        // empty. In that case the login id field's margins are zeroed so it sits directly under
        // the description.
        boolean isDescriptionEmpty = StringUtil.nullOrEmpty(sub);

        TextView registerSubText = view.findViewById(R.id.login_description_text_view);
        loginEditTextView = view.findViewById(R.id.login_id_edit_text_view);
        if (!isDescriptionEmpty) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) loginEditTextView.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            loginEditTextView.setLayoutParams(marginLayoutParams);

            registerSubText.setVisibility(View.VISIBLE);
            registerSubText.setTextColor(themeColor.background.text);
            registerSubText.setText(sub);
        }

        loginEditTextView.setThemeColor(themeColor);
        loginEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateOkButton();
            }
        });
        // The IME next action on the id field moves focus to the password field. Any other action
        // returns false, which leaves it to the default handling.
        loginEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        loginEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isHandle = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NEXT:
                        loginPasswordEditTextView.editText.requestFocus();
                        isHandle = true;
                }
                return isHandle;
            }
        });
        // Fields are flagged as required only under fast registration. The actual emptiness checks
        // happen in updateOkButton and validationCheck.
        if (enableFastRegister) {
            loginEditTextView.setRequired(true);
        }
        loginPasswordEditTextView = view.findViewById(R.id.login_password_edit_text_view);
        loginPasswordEditTextView.setThemeColor(themeColor);
        loginPasswordEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateOkButton();
            }
        });
        // DONE on the password field hides the keyboard instead of submitting; submitting only
        // happens through the OK button.
        loginPasswordEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginPasswordEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isHandle = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        KeyboardUtil.hide((BaseActivity) getActivity());
                        isHandle = true;
                }

                return isHandle;
            }
        });
        if (enableFastRegister) {
            loginPasswordEditTextView.setRequired(true);
        }

        // The terms entity may be null or have a null base. In either case, or when a title is
        // empty, the string resource titles are used.
        TermsEntity termsEntity;
        if (isPortal) {
            PortalTermsWorker termsWorker = new PortalTermsWorker();
            termsEntity = termsWorker.get();
        } else {
            TermsWorker termsWorker = new TermsWorker();
            termsEntity = termsWorker.get();
        }
        String termsTitle = getString(R.string.login_terms);
        String privacyPolicy = getString(R.string.login_privacy_policy);

        if (termsEntity != null) {
            if (termsEntity.base != null) {
                if (!StringUtil.nullOrEmpty(termsEntity.base.title_terms)) {
                    termsTitle = termsEntity.base.title_terms;
                }
                if (!StringUtil.nullOrEmpty(termsEntity.base.title_privacy)) {
                    privacyPolicy = termsEntity.base.title_privacy;
                }
            }
        }

        LinkButton termsBtn = view.findViewById(R.id.login_terms_text_view);
        termsBtn.setThemeColor(themeColor);
        termsBtn.setText(termsTitle);
        // Each link opens the matching terms page type, in the portal or event page flavor
        // depending on isPortal.
        addExclusiveClickableView(termsBtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPortal) {
                    PortalTermsPageInfo pageInfo = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.TERMS_OF_USE);
                    portalPageChange(pageInfo);
                } else {
                    TermsPageInfo pageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.TERMS_OF_USE);
                    pageChange(pageInfo);
                }
            }
        });

        LinkButton privacyPolicyBtn = view.findViewById(R.id.login_privacy_text_view);
        privacyPolicyBtn.setThemeColor(themeColor);
        privacyPolicyBtn.setText(privacyPolicy);
        addExclusiveClickableView(privacyPolicyBtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPortal) {
                    PortalTermsPageInfo pageInfo = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.PRIVACY_POLICY);
                    portalPageChange(pageInfo);
                } else {
                    TermsPageInfo pageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.PRIVACY_POLICY);
                    pageChange(pageInfo);
                }
            }
        });

        agreeCheckbox = view.findViewById(R.id.login_agree_checkbox);
        agreeCheckbox.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        agreeCheckbox.setText(R.string.login_agree);
        // Android uses the first state set that matches. Checked uses the theme's main base color.
        // The empty set matches everything else, giving the text color at 70% alpha.
        ColorStateList checkboxColorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        }, new int[]{
                themeColor.main.base,
                ColorUtil.addAlpha(themeColor.background.text, 0.7f)
        });
        agreeCheckbox.setButtonTintList(checkboxColorStateList);
        // Keeps the label color in step with the box tint and recomputes whether OK can be
        // pressed.
        agreeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    compoundButton.setTextColor(themeColor.background.text);
                } else {
                    compoundButton.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                }
                updateOkButton();
            }
        });

        // When both switches are off, the whole terms block is hidden and the agreement is
        // pre-checked in both the field and the widget, so the OK button is not blocked by an
        // invisible checkbox. When only one switch is off, just that link is hidden. When both are
        // on, both links stay visible.
        if (termsEntity != null && termsEntity.base != null) {
            if (!termsEntity.base.switch_privacy && !termsEntity.base.switch_terms) {
                // 利用規約、プライバシーポリシーを表示しない場合
                View termsLayout = view.findViewById(R.id.terms_container);
                termsLayout.setVisibility(View.GONE);
                agreeChecked = true;
                agreeCheckbox.setChecked(true);
                agreeCheckbox.setVisibility(View.GONE);
            } else if (!termsEntity.base.switch_privacy) {
                privacyPolicyBtn.setVisibility(View.GONE);
            } else if (!termsEntity.base.switch_terms) {
                termsBtn.setVisibility(View.GONE);
            }
        }

        // OKボタン処理
        okButton.setText(R.string.login_registration);
        // Disabled until updateOkButton sees the required input.
        okButton.setEnabled(false);

        // キャンセルボタン処理
        cancelButton.setText(R.string.common_cancel);


        profileLayout = view.findViewById(R.id.profile_root_layout);
        // A tap on the empty area of the form hides the keyboard. The click sound is turned off
        // because this tap is not a real button press.
        profileLayout.setSoundEffectsEnabled(false);
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hide((BaseActivity) getActivity());
            }
        });
        // Each enabled share entry becomes an input view, prefilled from the stored personal
        // profile with the same entry_form_key. Entries whose answer method has no view (null) are
        // skipped.
        if (enableFastRegister) {
            List<ProfileShareEntity> all;
            if (isPortal) {
                PortalProfileShareWorker portalProfileShareWorker = new PortalProfileShareWorker();
                all = portalProfileShareWorker.getAll();
            } else {
                ProfileShareWorker profileShareWorker = new ProfileShareWorker();
                all = profileShareWorker.getAll();
            }
            if (isPortal) {
                PortalPersonalProfileWorker portalPersonalProfileWorker = new PortalPersonalProfileWorker();
                personalProfileShareEntities = portalPersonalProfileWorker.getAll(true);
            } else {
                PersonalProfileWorker personalProfileWorker = new PersonalProfileWorker();
                personalProfileShareEntities = personalProfileWorker.getAll(true);
            }
            for (ProfileShareEntity profileShareEntity : all) {
                if (profileShareEntity.is_enabled) {
                    BaseProfileInputView profileInputView = getInputView(profileShareEntity);
                    if (profileInputView == null) {
                        continue;
                    }
                    profileInputView.removePadding();
                    profileInputView.setThemeColor(themeColor);
                    profileInputView.setup(profileShareEntity);
                    PersonalProfileEntity personalProfileEntity = getPersonalProfileShareEntity(profileShareEntity.entry_form_key);
                    if (personalProfileEntity != null) {
                        profileInputView.setPersonalProfileEntity(personalProfileEntity);
                    }

                    // Hidden entries are built as read-only views and then set to GONE. The
                    // exception is the default mail address entry, which stays visible.
                    if (profileShareEntity.is_hidden && profileShareEntity.getDefaultEntryFormKey() != ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                        profileInputView.setVisibility(View.GONE);
                    }
                    addProfileView(profileInputView);
                }
            }
            // The count covers every share entry, including disabled ones. For example, five
            // entries with only two enabled still adds 48 pixels of top padding to the title.
            if (all.size() > 3) {
                registerText.setPadding(0, 48, 0, 0);
            }
        }

        // With automatic passwords the password field is hidden. The checks in updateOkButton and
        // validationCheck skip the password only when fast registration is also on.
        if (enableAutoPasswordGenerate) {
            loginPasswordEditTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search that returns the first stored profile whose entry_form_key equals the given
     * key, or null when none match.
     */
    private PersonalProfileEntity getPersonalProfileShareEntity(String key) {
        for (PersonalProfileEntity personalProfileEntity : personalProfileShareEntities) {
            if (personalProfileEntity.entry_form_key.equals(key)) {
                return personalProfileEntity;
            }
        }
        return null;
    }

    /**
     * Builds the read-only variant used for uneditable or hidden entries. NAME, ADDRESS, AVATAR
     * and MAILADDRESS get their own views, and the other listed methods share the plain text view.
     * A method not listed in the switch returns null, which initView skips.
     */
    private BaseProfileInputView getConstView(ProfileShareEntity profileShareEntity) {
        BaseProfileInputView profileInputView = null;
        switch (profileShareEntity.getAnswerMethod()) {
            case NAME:
                profileInputView = new ProfileInputNameConstView(getContext());
                break;
            case ADDRESS:
                profileInputView = new ProfileInputAddressConstView(getContext());
                break;
            case GENDER:
            case TEL:
            case DATE:
            case SINGLETEXT:
            case TEXT:
            case SELECT:
            case CHECKBOX:
                profileInputView = new ProfileInputTextConstView(getContext());
                break;
            case AVATAR:
                profileInputView = new ProfileInputAvatarConstView(getContext());
                ((ProfileInputAvatarConstView) profileInputView).setIsPortal(isPortal);
                break;
            case MAILADDRESS:
                profileInputView = new ProfileInputEmailConstView(getContext());
                // Only the default mail address entry gets emailHidden; other mail address entries
                // keep the plain constant view.
                if (profileShareEntity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                    ((ProfileInputEmailConstView) profileInputView).emailHidden();
                }
                break;
        }
        return profileInputView;
    }

    /**
     * Adds the view full width with zero side margins and links it after the previous view through
     * setNextView. Views are therefore chained in share entry order, the same order used by
     * validationFormProfile and onOkClick.
     */
    private void addProfileView(BaseProfileInputView view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        profileLayout.addView(view, layoutParams);

        if (beforeInputView != null) {
            beforeInputView.setNextView(view);
        }
        beforeInputView = view;

        inputViews.add(view);
    }

    /**
     * Entries that are uneditable or hidden always get the read-only view. Otherwise the answer
     * method picks an editable view, and TEL, SINGLETEXT and TEXT share ProfileInputTextView with
     * different text types. An unhandled method yields null.
     */
    private BaseProfileInputView getInputView(ProfileShareEntity profileShareEntity) {
        if (profileShareEntity.is_uneditable || profileShareEntity.is_hidden) {
            return getConstView(profileShareEntity);
        }
        switch (profileShareEntity.getAnswerMethod()) {
            case NAME:
                return new ProfileInputNameView(getContext());
            case ADDRESS:
                return new ProfileInputAddressView(getContext());
            case GENDER:
                return new ProfileInputGenderView(getContext());
            case TEL:
                ProfileInputTextView telView = new ProfileInputTextView(getContext());
                telView.setType(ProfileInputTextView.ProfileTextType.PHONE);
                return telView;
            case DATE:
                return new ProfileInputDateView(getContext());
            case SINGLETEXT:
                ProfileInputTextView singlelineTextView = new ProfileInputTextView(getContext());
                singlelineTextView.setType(ProfileInputTextView.ProfileTextType.SINGLE_LINE);
                return singlelineTextView;
            case TEXT:
                ProfileInputTextView textView = new ProfileInputTextView(getContext());
                textView.setType(ProfileInputTextView.ProfileTextType.MULTI_LINE);
                return textView;
            case SELECT:
                return new ProfileInputSelectView(getContext());
            case CHECKBOX:
                return new ProfileInputCheckboxView(getContext());
            case AVATAR:
                ProfileInputAvatarView profileInputAvatarView = new ProfileInputAvatarView(getContext());
                // The avatar input receives this fragment and the portal flag. Its nickname
                // padding is removed to match the other inputs, which have their padding removed
                // in initView.
                profileInputAvatarView.setFragment(this);
                profileInputAvatarView.setIsPortal(isPortal);
                profileInputAvatarView.removePaddingNickName();
                return profileInputAvatarView;
            case MAILADDRESS:
                ProfileInputEmailView emailView = new ProfileInputEmailView(getContext());
                if (profileShareEntity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                    emailView.emailHidden();
                }
                return emailView;
            default:
                return null;
        }
    }

    /**
     * A fragment on the back stack keeps its instance while its view is destroyed. Copying the
     * widget values here lets restore refill them when the view is recreated, for example when
     * returning from LoginConfirmFragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loginId = loginEditTextView.getText();
        loginPassword = loginPasswordEditTextView.getText();
        agreeChecked = agreeCheckbox.isChecked();
    }

    private void restore() {
        loginEditTextView.setText(loginId);
        loginPasswordEditTextView.setText(loginPassword);
        agreeCheckbox.setChecked(agreeChecked);
    }

    /**
     * With fast registration and automatic passwords both on, OK needs a non-empty id and the
     * agreement. In every other combination a non-empty password is also required.
     */
    private void updateOkButton() {
        if (enableFastRegister && enableAutoPasswordGenerate) {
            okButton.setEnabled(!loginEditTextView.getText().isEmpty() && agreeCheckbox.isChecked());
        } else {
            okButton.setEnabled(!loginPasswordEditTextView.getText().isEmpty() && !loginEditTextView.getText().isEmpty() && agreeCheckbox.isChecked());
        }
    }

    /**
     * Both fields are checked before returning, so both errors can show at once. The id must be
     * non-empty and contain "@": "a@b" passes, "ab" fails. The password must be 8 to 32 characters
     * inclusive, so 7 fails and 32 passes. The password check is skipped only when fast
     * registration and automatic passwords are both on.
     */
    private boolean validationCheck() {
        boolean isValidation = true;
        String inputLoginId = loginEditTextView.getText();
        String inputLoginPassword = loginPasswordEditTextView.getText();

        if (!inputLoginId.isEmpty() && inputLoginId.contains("@")) {
            loginEditTextView.setErrorText(null);
        } else {
            isValidation = false;
            loginEditTextView.setErrorText(getString(R.string.login_email_address_error));
        }

        if (enableFastRegister && enableAutoPasswordGenerate)
            return isValidation;
        if (!inputLoginPassword.isEmpty() &&
                inputLoginPassword.length() >= 8 &&
                inputLoginPassword.length() <= 32) {
            loginPasswordEditTextView.setErrorText(null);
        } else {
            isValidation = false;
            loginPasswordEditTextView.setErrorText(getString(R.string.login_password_error));
        }
        return isValidation;
    }

    private boolean validationFormProfile() {
        boolean isValidation = true;
        // The loop does not stop at the first failure. That way every invalid view runs its own
        // validation, while only one dialog is shown.
        for (BaseProfileInputView inputView : inputViews) {
            if (!inputView.validation()) {
                isValidation = false;
            }
        }
        if (!isValidation) {
            displaySimpleDialog("", getString(R.string.profile_input_error_message));
        }
        return isValidation;
    }

    @Override
    protected void onOkClick() {
        // The id and password checks run first. The profile inputs are validated only under fast
        // registration, and either failure stops the request before anything is sent.
        if (!validationCheck()) return;

        final String loginId = loginEditTextView.getText();

        if (enableAutoPasswordGenerate) {
            loginPassword = "";
        }
        final String loginPassword = loginPasswordEditTextView.getText();
        // Starts from the stored preference. Under fast registration, the default mail address
        // view's own setting replaces it, and that entity's text value is overwritten with the
        // login id so the profile email always matches the account.
        boolean isMailDeliverEnable = TrayPreference.getIsMailDeliverEnable(getContext());
        if (enableFastRegister) {
            if (!validationFormProfile()) return;
            // Rebuilt on every press, so a retry after a failed request does not keep profile rows
            // from the earlier attempt.
            profileDataList = new ArrayList<>();
            for (BaseProfileInputView inputView : inputViews) {
                PersonalProfileEntity personalProfileEntity = inputView.getPersonalProfileEntity();
                if (inputView.entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                    personalProfileEntity.text_value = loginId;
                    isMailDeliverEnable = inputView.getIsMailDeliverEnable();
                }
                profileDataList.add(personalProfileEntity);
            }
        }

        // A final copy is needed because the anonymous success listener cannot capture the
        // reassigned local.
        final boolean finalIsMailDeliverEnable = isMailDeliverEnable;

        // The full-screen progress is shown before sending. Each of the four listeners below hides
        // it first.
        setFullScreenProgressVisible(true);
        LoginAccountRegisterApi accountRegisterApi = new LoginAccountRegisterApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId, loginPassword, profileDataList, isMailDeliverEnable);
        accountRegisterApi.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object object) {
                setFullScreenProgressVisible(false);
                // With fast registration the account is usable at once. The profile rows are
                // stored locally, the mail preference is saved, the response is cast to
                // ResponseData for its tokens, the account is set, and the activity finishes with
                // RESULT_OK. Otherwise the id and password from the fields go to the confirmation
                // fragment.
                if (enableFastRegister) {
                    if (isPortal) {
                        PortalPersonalProfileWorker worker = new PortalPersonalProfileWorker();
                        worker.insert(profileDataList.toArray(new PersonalProfileEntity[0]));
                    } else {
                        PersonalProfileWorker personalProfileWorker = new PersonalProfileWorker();
                        personalProfileWorker.insert(profileDataList.toArray(new PersonalProfileEntity[0]));
                    }
                    TrayPreference.putIsMailDeliverEnable(getContext(), finalIsMailDeliverEnable);

                    LoginAccountRegisterApi.ResponseData responseData = (LoginAccountRegisterApi.ResponseData) object;
                    LoginAccount.getInstance(getActivity(), isPortal).setAccount(loginId, responseData.access_token, responseData.refresh_token, LoginEntity.MethodType.Eventos);
                    finish(Activity.RESULT_OK);
                } else {
                    addFragment(LoginConfirmFragment.newInstance(LoginConfirmFragment.ConfirmType.RegisterAccount, contentId, loginId, loginPassword), true);
                }
            }
        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                        getContext().getResources().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener422(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                loginEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.account"));
                loginPasswordEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.password"));

                String firstErrorMessage = error.getFirstErrorMessage("auth_information");

                if (firstErrorMessage != null) {
                    displaySimpleDialog("", firstErrorMessage);
                } else if (!error.isExistKeys(LoginAccountRegisterApi.ERROR_KEYS)) {
                    displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                            getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    @Override
    protected void onCancelClick() {
        goBack();
    }
}
