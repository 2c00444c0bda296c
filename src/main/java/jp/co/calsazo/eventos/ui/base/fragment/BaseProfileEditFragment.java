/*
 * Builds a profile edit form from a list of share settings: for each enabled setting it picks an
 * editable or read-only input view, fills it with the user's saved value and chains the views in a
 * vertical layout. Subclasses supply the share settings, the saved values and the actual save.
 * This base class validates every input, collects one entity per view and passes them to the
 * subclass's save together with a mail delivery flag. The portal or event data source is chosen by
 * isPortal, which onAttach sets before onCreateView reads it. On initial display, cancel and
 * complete close the activity with a result or forward to the login activity's next intent.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.view.BaseProfileInputView;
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
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;

/**
 * Profile edit Base Class
 */
public abstract class BaseProfileEditFragment extends ContentsBaseFragment {
    public static final String ARGS_KEY_IS_INIT = "is_init"; // ArgumentsKey = 初期表示かどうか
    public static final String ARGS_KEY_ENABLE_BACK = "enable_back";

    private boolean isInit; // 初期表示かどうか
    private boolean isEnableBack;
    /**
     * Every view added by addProfileView, in display order. validation, save and setError all walk
     * this list, and setError addresses its entries by index.
     */
    private List<BaseProfileInputView> inputViews = new ArrayList<>();
    /**
     * Share settings from the subclass, loaded in initView; their order decides the order of the
     * views.
     */
    private List<ProfileShareEntity> profileShareEntities;
    /**
     * The user's saved values from the subclass; an empty list switches the button and the
     * completion message to registration wording.
     */
    private List<PersonalProfileEntity> personalProfileShareEntities;
    /**
     * Guard for save: it stays true for one second after each tap, so further taps inside that
     * window are ignored even when validation fails.
     */
    private boolean isExecuting = false;
    private Handler handler = new Handler();
    /**
     * Set in initView to the change message when saved values exist, otherwise to the registration
     * message; shown by complete().
     */
    private String completeMessage = "";
    /**
     * When true on initial display, the close button is hidden as well, so the form cannot be
     * dismissed from the title bar.
     */
    private boolean isRequired = false;
    /**
     * Copied from the host BaseActivity in onAttach; it stays false when the host is any other
     * activity.
     */
    private boolean isPortal;

    private LinearLayout profileLayout;
    private BaseProfileInputView beforeInputView; // 1個前の表示コンポーネント(繋げる場合に使用)

    public BaseProfileEditFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Both flags default to false when the key or the whole arguments bundle is missing.
            isInit = args.getBoolean(ARGS_KEY_IS_INIT, false);
            isEnableBack = args.getBoolean(ARGS_KEY_ENABLE_BACK, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates into contentsArea, which super.onCreateView creates, so the super call must
        // come first.
        inflater.inflate(R.layout.content_profile, contentsArea);

        getTitleBar().setTitle(getString(R.string.profile_title));

        // プロフィールの必須設定状態取得
        if (isPortal) {
            PortalProfileShareWorker worker = new PortalProfileShareWorker();
            isRequired = worker.isRequired();
        } else {
            ProfileShareWorker worker = new ProfileShareWorker();
            isRequired = worker.isRequired();
        }

        // On initial display the back button is hidden. If the profile is optional, the close
        // button cancels and finishes with RESULT_CANCELED; if it is required, the close button is
        // hidden too.
        if (isInit) {
            getTitleBar().setBackButtonVisible(false);
            if (!isRequired) {
                getTitleBar().setTitleBarListener(new TitleBar.IDTTitleBarListener() {
                    @Override
                    public void onClickBackButton() {
                        // Do nothing
                    }

                    @Override
                    public void onClickCloseButton() {
                        cancel();
                    }
                });
            } else {
                getTitleBar().setCloseButtonVisible(false);
            }
        }

        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 初回表示時の戻る処理をActivityにセットする
        if (isInit) {
            // Registered in onResume so it is applied again each time the fragment returns to the
            // foreground; only the initial display routes the back key to cancel.
            setBackkeyListener(new BaseActivity.BackKeyListener() {
                @Override
                public void onBackKeyPressed() {
                    cancel();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            isPortal = activity.isPortal;
        }
    }

    private void initView(View view) {
        // themeColor is cached by ContentsBaseFragment.onCreate, which runs before this.
        view.setBackgroundColor(themeColor.window.base);
        profileLayout = (LinearLayout) view.findViewById(R.id.profile_root_layout);

        // Taps on the empty background only hide the keyboard, so the click sound is turned off
        // for them.
        profileLayout.setSoundEffectsEnabled(false);
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 余白を押下された時にキーボードを閉じる
                KeyboardUtil.hide((BaseActivity) getActivity());
            }
        });

        // Both loaders run once per view creation; their results are iterated and sized below, so
        // they must not be null.
        profileShareEntities = loadUserDataShareProfile();
        personalProfileShareEntities = loadPersonalShareProfile();

        // Becomes true when at least one enabled entry is both editable and visible; it alone
        // decides whether the save button is shown.
        boolean isHasEditView = false;
        for (final ProfileShareEntity shareEntity : profileShareEntities) {
            // Disabled entries get no view and take no index in inputViews.
            if (!shareEntity.is_enabled) {
                continue;
            }

            // Checked before getInputView, so an editable entry whose answer method has no view
            // still turns on the save button.
            if (!shareEntity.is_uneditable && !shareEntity.is_hidden) {
                isHasEditView = true;
            }

            final BaseProfileInputView inputView = getInputView(shareEntity);
            // Null when the answer method is not handled by either switch; such entries are
            // skipped.
            if (inputView == null) {
                continue;
            }

            // The theme is applied before setup so the view is styled when it builds itself from
            // the entry.
            inputView.setThemeColor(themeColor);
            inputView.setup(shareEntity);

            // Matched by entry_form_key; null when the user has no saved value for this field.
            PersonalProfileEntity entity = getPersonalProfileShareEntity(shareEntity.entry_form_key);
            // Mail address entries always get a value. With no saved entry, a blank one is created
            // and the stored mail delivery flag is set to false. An empty text is then filled with
            // the login account, so a first-time user sees their account address prefilled.
            if(shareEntity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                if(entity == null) {
                    entity = new PersonalProfileEntity(shareEntity.content_id, true, shareEntity.entry_form_key, "");
                    TrayPreference.putIsMailDeliverEnable(getContext(), false);
                }
                if (entity.text_value.isEmpty()) {
                    String account = LoginAccount.getInstance(getContext(), isPortal).getAccount();
                    entity.text_value = account;
                }
            }
            if (entity != null) {
                inputView.setPersonalProfileEntity(entity);
            }

            // 非表示は表示しない
            if (shareEntity.is_hidden) {
                // Hidden mail address views stay visible; hidden entries always take the read-only
                // path, where getConstView calls emailHidden on them instead.
                if(shareEntity.getDefaultEntryFormKey() != ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                    inputView.setVisibility(View.GONE);
                }
            }
            // Hidden views are still added, so they keep their index in inputViews and are saved
            // with the rest.
            addProfileView(inputView);
        }

        String submitText;
        // Any saved value at all means the profile already exists, so the button and the message
        // use change wording instead of registration wording.
        if (personalProfileShareEntities.size() > 0) {
            submitText = getString(R.string.profile_change);
            completeMessage = getString(R.string.profile_change_message);
        } else {
            submitText = getString(R.string.profile_registration);
            completeMessage = getString(R.string.profile_register_message);
        }
        FrameLayout saveButtonBaseView = (FrameLayout) view.findViewById(R.id.profile_save_button_base);
        // With no editable visible field, the whole save container is removed instead of showing a
        // button that has nothing to save.
        if (isHasEditView) {
            saveButtonBaseView.setBackgroundColor(themeColor.background.base);
            RoundButton saveButton = (RoundButton) view.findViewById(R.id.profile_save_button);
            saveButton.setThemeColor(themeColor);
            saveButton.setText(submitText);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save
                    save();
                }
            });
        } else {
            saveButtonBaseView.setVisibility(View.GONE);
        }
    }

    /**
     * PersonalProfileShareEntityを取り出す
     * @param entryFormKey
     * @return
     */
    private PersonalProfileEntity getPersonalProfileShareEntity(String entryFormKey) {
        // Linear search where the first match wins; returns null when no saved entity has this
        // key.
        for (PersonalProfileEntity entity : personalProfileShareEntities) {
            if (entity.entry_form_key.equals(entryFormKey)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * ProfileInputViewを取出す
     *
     * @return
     */
    private BaseProfileInputView getInputView(ProfileShareEntity data) {
        // Editable and visible entries get an input view matched to their answer method; all
        // others fall through to getConstView. An unlisted method leaves the view null.
        BaseProfileInputView view = null;
        if (!data.is_uneditable && !data.is_hidden) {
            // 編集可能
            switch (data.getAnswerMethod()) {
                case NAME:
                    view = new ProfileInputNameView(getContext());
                    break;
                case ADDRESS:
                    view = new ProfileInputAddressView(getContext());
                    break;
                // TEL, SINGLETEXT and TEXT share ProfileInputTextView and differ only in the text
                // type set on it.
                case TEL: {
                    ProfileInputTextView inputTextView = new ProfileInputTextView(getContext());
                    inputTextView.setType(ProfileInputTextView.ProfileTextType.PHONE);
                    view = inputTextView;
                    break;
                }
                case GENDER:
                    view = new ProfileInputGenderView(getContext());
                    break;
                case DATE:
                    view = new ProfileInputDateView(getContext());
                    break;
                case SINGLETEXT: {
                    ProfileInputTextView inputTextView = new ProfileInputTextView(getContext());
                    inputTextView.setType(ProfileInputTextView.ProfileTextType.SINGLE_LINE);
                    view = inputTextView;
                    break;
                }
                case TEXT: {
                    ProfileInputTextView inputTextView = new ProfileInputTextView(getContext());
                    inputTextView.setType(ProfileInputTextView.ProfileTextType.MULTI_LINE);
                    view = inputTextView;
                    break;
                }
                case SELECT:
                    view = new ProfileInputSelectView(getContext());
                    break;
                case CHECKBOX:
                    view = new ProfileInputCheckboxView(getContext());
                    break;
                case AVATAR: {
                    // The avatar view is given this fragment and the portal flag, which no other
                    // input type here receives.
                    ProfileInputAvatarView inputAvatarView = new ProfileInputAvatarView(getContext());
                    inputAvatarView.setFragment(this);
                    inputAvatarView.setIsPortal(isPortal);
                    view = inputAvatarView;
                    break;
                }
                case MAILADDRESS: {
                    ProfileInputEmailView inputEmailView = new ProfileInputEmailView(getContext());
                    if(data.is_hidden) {
                        inputEmailView.emailHidden();
                    }
                    view = inputEmailView;
                    break;
                }
                default:
                    break;
            }
        } else {
            // 編集不可
            view = getConstView(data);
        }
        return view;
    }

    /**
     * Read-only counterpart of getInputView: name, address, avatar and mail address have their own
     * const views, and the other listed methods share ProfileInputTextConstView; an unlisted
     * method returns null.
     */
    private BaseProfileInputView getConstView(ProfileShareEntity data) {
        BaseProfileInputView view = null;
        switch (data.getAnswerMethod()) {
            case NAME:
                view = new ProfileInputNameConstView(getContext());
                break;
            case ADDRESS:
                view = new ProfileInputAddressConstView(getContext());
                break;
            case TEL:
            case GENDER:
            case DATE:
            case SINGLETEXT:
            case TEXT:
            case SELECT:
            case CHECKBOX:
                view = new ProfileInputTextConstView(getContext());
                break;
            case AVATAR: {
                ProfileInputAvatarConstView avatarConstView = new ProfileInputAvatarConstView(getContext());
                avatarConstView.setIsPortal(isPortal);
                view = avatarConstView;
                break;
            }
            case MAILADDRESS: {
                ProfileInputEmailConstView emailConstView = new ProfileInputEmailConstView(getContext());
                // Hidden mail address entries always reach this switch because hidden forces the
                // read-only path, so this is where they are masked.
                if(data.is_hidden) {
                    emailConstView.emailHidden();
                }
                view = emailConstView;
                break;
            }
        }
        return view;
    }

    /**
     * Profile表示を追加する
     *
     * @param view 追加する表示コンポーネント
     */
    private void addProfileView(BaseProfileInputView view) {
        // Each view fills the width and is spaced from the one above by profile_margin_size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.profile_margin_size);
        profileLayout.addView(view, layoutParams);
        // Links the previous view to this one, forming a chain in add order; the first view has no
        // predecessor and starts the chain.
        if (beforeInputView != null) {
            beforeInputView.setNextView(view);
        }
        beforeInputView = view;
        inputViews.add(view);
    }

    private void save() {
        if (isExecuting) {
            return;
        }
        isExecuting = true;
        // The lock is cleared only by this timer after 1000 ms, whatever the outcome, so an early
        // return below keeps it held until then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);

        // 入力チェック
        if (!validation()) {
            return;
        }
        // 入力部品からPersonalProfileEntityを取り出す
        List<PersonalProfileEntity> list = new ArrayList<>();
        // Starts from the stored preference; a mail address view replaces it with its own setting,
        // so the stored value only counts when no such view exists.
        boolean isDeliver = TrayPreference.getIsMailDeliverEnable(getContext());

        for (BaseProfileInputView inputView : inputViews) {
            // One entity per view, in inputViews order, including hidden and read-only views.
            PersonalProfileEntity entity = inputView.getPersonalProfileEntity();
            if(inputView.entity.getDefaultEntryFormKey() ==ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS ) {
                isDeliver = inputView.getIsMailDeliverEnable();
            }
            list.add(entity);
        }

        // Hands off to the subclass's abstract save; it is reached only when every view passed
        // validation.
        save(list, isDeliver);
    }

    /**
     * すべての入力項目をチェック
     */
    private boolean validation() {
        // Every view is validated even after one fails, so each can show its own error, while the
        // user gets a single dialog.
        boolean isValidationOk = true;
        for (BaseProfileInputView view : inputViews) {
            if (!view.validation()) {
                isValidationOk = false;
            }
        }
        if (!isValidationOk) {
            String message = getContext().getResources().getString(R.string.profile_input_error_message);
            final String title = "";
            displaySimpleDialog(title, message);
        }
        return isValidationOk;
    }

    /**
     * Maps server error items back to input views. An item key must split on dots into exactly two
     * parts, and the second part is taken as an index into inputViews. For example, a key of a.2
     * with first message m calls inputViews.get(2).setErrorText(m).
     */
    protected void setError(ApiV2Responce.Error e) {
        boolean isError = false;
        for (ApiV2Responce.Item item :e.items){
            String message;
            if(item.messages == null){
                message = null;
            }else{
                // Only the first message of each item is shown; an item with no message list is
                // skipped.
                message = item.messages.get(0);
            }
            if(item.key != null && message != null) {
                String[] ss = item.key.split("\\.");
                if(ss.length == 2) {
                    try{
                        // A non-numeric part throws here, and a negative index throws in get; both
                        // are caught and that item is ignored. An index at or past the list size
                        // is skipped by the check below.
                        int postion = Integer.parseInt(ss[1]);
                        if(inputViews.size() > postion) {
                            inputViews.get(postion).setErrorText(message);
                            isError = true;
                        }

                    }catch (Exception ignored){}

                }
            }
        }

        String title;
        String message;
        // If any field received an error, the generic input error dialog is shown; otherwise the
        // failure is reported as a data acquisition failure.
        if(isError) {
            title = "";
            message = getContext().getResources().getString(R.string.profile_input_error_message);
        } else {
            title = getContext().getResources().getString(R.string.common_data_acquisition_failed);
            message = getContext().getResources().getString(R.string.common_data_acquisition_failed_message);
        }
        displaySimpleDialog(title, message);
    }

    /**
     * キャンセル処理
     */
    protected void cancel() {
        // Cancel acts only on initial display; elsewhere it does nothing.
        if (isInit) {
            finish(Activity.RESULT_CANCELED);
        }
    }

    /**
     * 完了ダイアログを表示する
     */
    protected void complete() {
        // On initial display, confirming the dialog finishes the activity with RESULT_OK;
        // otherwise the dialog is only informational.
        if (isInit) {
            displaySimpleDialog("", completeMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish(Activity.RESULT_OK);
                }
            });
        } else {
            displaySimpleDialog("", completeMessage);
        }
    }

    /**
     * Only a LoginActivity host provides a next intent; any other host yields null.
     */
    protected Intent getNextIntent() {
        FragmentActivity activity = getActivity();
        Intent nextIntent = null;
        if (activity instanceof LoginActivity) {
            nextIntent = ((LoginActivity) activity).nextIntent;
        }
        return nextIntent;
    }

    /**
     * With no next intent, the result code is returned to the caller. With one, it is started only
     * on RESULT_OK, flagged with INTENT_KEY_LOGIN_PASS, and on cancel no result is set. The
     * activity finishes in every case.
     */
    protected void finish(int resultCode) {
        Intent nextIntent = getNextIntent();
        if (nextIntent == null) {
            getActivity().setResult(resultCode);
        } else {
            if(resultCode == Activity.RESULT_OK) {
                nextIntent.putExtra("INTENT_KEY_LOGIN_PASS",true);
                getActivity().startActivity(nextIntent);
            }
        }
        getActivity().finish();
    }

    /**
     * Share settings that decide which fields appear and in what order.
     */
    protected abstract List<ProfileShareEntity> loadUserDataShareProfile();

    /**
     * The user's saved values, matched to fields by entry_form_key.
     */
    protected abstract List<PersonalProfileEntity> loadPersonalShareProfile();

    /**
     * Receives one entity per input view in display order and the resolved mail delivery flag;
     * called only after validation passes.
     */
    protected abstract void save(List<PersonalProfileEntity> profileEntities, boolean isMailDeliverEnable);

}
