/*
 * Shows a passcode entry screen that completes either a new account registration or a change of
 * login account, depending on the ConfirmType passed in the arguments. A factory packs the type,
 * content id, login id and, when given, the password into a Bundle, and onCreate copies them back
 * into fields. onCreateView adds the passcode content to the base layout and wires the passcode
 * field, the resend link and the OK and cancel buttons. OK stays disabled while the field is
 * empty, and onOkClick requires exactly six characters before it shows a full-screen progress and
 * sends the approval request for the current type. The resend link sends the original registration
 * or change request again, and its handlers report the outcome in a simple dialog.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountChangeAccountApi;
import jp.co.calsazo.eventos.api.base.LoginAccountChangeAccountApprovalApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApprovalApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginPasscodeEditTextView;

public class LoginConfirmFragment extends BaseLoginFragment {
    /**
     * Argument keys shared by both factories and onCreate, so a key written in newInstance is read
     * back under the same name.
     */
    public static final String ARGS_KEY_CONFIRM_TYPE = "confirm_type";
    public static final String ARGS_KEY_LOGIN_ID = "login_id";
    public static final String ARGS_KEY_PASSWORD = "login_password";

    /**
     * Chooses which pair of requests the screen uses. It is stored with putSerializable, which
     * works because Java enums are Serializable.
     */
    enum ConfirmType { RegisterAccount, ChangeAccount }

    /**
     * Copied from the arguments in onCreate and left unchanged for the fragment's lifetime.
     */
    private ConfirmType type;
    private String loginId;
    /**
     * Stays null when the three-argument factory was used; only reSendMailRegisterAccount reads
     * it.
     */
    private String loginPassword;

    /**
     * Assigned in initView and read by the button-state, validation and OK handlers, so those must
     * not run before the view is created.
     */
    private LoginPasscodeEditTextView loginPasscodeEditTextView;

    /**
     * Factory for callers that also have the password, which the registration resend request sends
     * along with the login id.
     */
    public static LoginConfirmFragment newInstance(ConfirmType type, int contentId, String loginId, String loginPassword) {
        LoginConfirmFragment fragment = new LoginConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putSerializable(ARGS_KEY_CONFIRM_TYPE, type);
        bundle.putString(ARGS_KEY_LOGIN_ID, loginId);
        bundle.putString(ARGS_KEY_PASSWORD, loginPassword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory without a password, so loginPassword is null after onCreate and only the
     * change-account resend path, which does not read it, fits this case.
     */
    public static LoginConfirmFragment newInstance(ConfirmType type, int contentId, String loginId) {
        LoginConfirmFragment fragment = new LoginConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putSerializable(ARGS_KEY_CONFIRM_TYPE, type);
        bundle.putString(ARGS_KEY_LOGIN_ID, loginId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads back what a newInstance factory stored, which also restores these fields when the
        // fragment is recreated from its saved arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = (ConfirmType)arguments.getSerializable(ARGS_KEY_CONFIRM_TYPE);
            loginId = arguments.getString(ARGS_KEY_LOGIN_ID);
            loginPassword = arguments.getString(ARGS_KEY_PASSWORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is built first so that mainLayout exists to receive the passcode content
        // inflated on the next step.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // contentView
        inflater.inflate(R.layout.content_login_register_confirm, mainLayout);

        // Must run after the inflate call, because initView looks up ids that live in the inflated
        // content layout.
        initView(view);

        return view;
    }

    private void initView(View view) {
        TextView textViewTitle = (TextView) view.findViewById(R.id.login_title_text_view);
        textViewTitle.setTextColor(themeColor.background.text);
        textViewTitle.setText(R.string.login_pass_code);
        TextView textViewSubTitle = (TextView) view.findViewById(R.id.login_sub_title_text_view);
        // The subtitle uses the same theme text color as the title, at 70% opacity, so it reads as
        // secondary.
        textViewSubTitle.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));

        // loginPasscodeEditTextView
        loginPasscodeEditTextView = (LoginPasscodeEditTextView) view.findViewById(R.id.login_passcode_edit_text_view);
        loginPasscodeEditTextView.setThemeColor(themeColor);
        // Re-checks the OK button's state after every edit, so it follows the field as the user
        // types or deletes.
        loginPasscodeEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });
        // Shows a Done key on the keyboard; the editor action listener below reacts only to that
        // action id.
        loginPasscodeEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginPasscodeEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returns false even after handling Done, so the action is not reported as
                // consumed and the default handling still runs.
                boolean result = false;
                switch (i) {
                    case EditorInfo.IME_ACTION_DONE:
                        // Pressing Done takes the same validation and request path as the OK
                        // button, including the six-character check.
                        LoginConfirmFragment.this.onOkClick();
                        break;
                }

                return result;
            }
        });

        // loginResendButton
        LinkButton loginResendButton = (LinkButton) view.findViewById(R.id.login_resend_button);
        loginResendButton.setThemeColor(themeColor);
        // The resend link shows the progress and sends the request for the current type again; the
        // passcode field is not changed.
        addExclusiveClickableView(loginResendButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reSendMail();
            }
        });

        // okButton
        okButton.setText(R.string.login_authentication);
        // Starts disabled because the passcode field is empty; updateLoginButton enables it once
        // text is entered.
        okButton.setEnabled(false);

        // cancelButton
        cancelButton.setText(R.string.common_cancel);
    }

    private void updateLoginButton() {
        // Only checks for any text. The length rule lives in validationCheck, so OK can be pressed
        // with 3 characters and then shows the error text instead of sending.
        boolean enable = !loginPasscodeEditTextView.getText().isEmpty();
        okButton.setEnabled(enable);
    }


    /**
     * バリデーションチェック
     * @return true:OK false:NG
     */
    private boolean validationCheck() {
        boolean result = true;
        String passcode = loginPasscodeEditTextView.getText();

        // Length check only: "12345" sets the error and returns false, while "123456" passes. The
        // content of the characters is not checked here.
        if (passcode.length() != 6) {
            result = false;
            loginPasscodeEditTextView.setErrorText(getString(R.string.login_pass_code_error));
        } else {
            // Passing null clears an error shown by an earlier failed attempt once the length is
            // right.
            loginPasscodeEditTextView.setErrorText(null);
        }

        return result;
    }


    /**
     * Okボタン押下処理
     */
    @Override
    protected void onOkClick() {
        // バリデーションチェック
        if (!validationCheck()) {
            // Stops before the progress is shown, so a failed check leaves the screen usable with
            // only the error text displayed.
            return;
        }

        // プログレス表示
        setFullScreenProgressVisible(true);

        // Read again after validation so the value sent is the one that just passed the length
        // check.
        String passcode = loginPasscodeEditTextView.getText();
        // Every approval handler below hides the progress except the 552 handlers, which hand off
        // to reLogin.
        switch (type) {
            case RegisterAccount:
                registerAccount(passcode);
                break;
            case ChangeAccount:
                changeAccount(passcode);
                break;
        }
    }


    /**
     * アカウント登録
     */
    private void registerAccount(String passcode) {
        // Registration approval sends the login id and passcode without a stored account; the
        // change path instead builds its request from the current LoginAccount.
        new LoginAccountRegisterApprovalApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId, passcode)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // On success the response carries the tokens that the next steps store.
                        LoginAccountRegisterApprovalApi.ResponseData responseData = (LoginAccountRegisterApprovalApi.ResponseData) o;

                        // ログイン情報設定
                        LoginAccount loginAccount = LoginAccount.getInstance(getActivity(), isPortal);
                        // The login id and both tokens are saved before needProfile is checked and
                        // before the screen is left, so the account is stored on both the profile
                        // and finish paths.
                        loginAccount.setAccount(loginId, responseData.access_token, responseData.refresh_token, LoginEntity.MethodType.Eventos);

                        if (needProfile()) {
                            // オンボーディング
                            if (isPortal) {
                                // Portal and event flows open different profile pages, both built
                                // with true, and each uses its own page-change call.
                                PortalProfilePageInfo portalProfilePageInfo = new PortalProfilePageInfo(true);
                                portalPageChange(portalProfilePageInfo);
                            } else {
                                ProfilePageInfo profilePageInfo = new ProfilePageInfo(true);
                                pageChange(profilePageInfo);
                            }
                        } else {
                            // 画面終了、ログイン処理の終了を通知
                            finish(Activity.RESULT_OK);
                        }
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // 通信エラー
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));

                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        String message;
                        // For a 422, a message under the "approval" key is shown by itself.
                        // Otherwise the generic failure dialog appears only when none of
                        // ERROR_KEYS is present, so another listed key shows no dialog from this
                        // handler.
                        if ((message = responseError.getFirstErrorMessage("approval")) != null) {
                            displaySimpleDialog("", message);
                        } else if (!responseError.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                            // 取得失敗
                            displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                        }
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // 取得失敗
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    /**
     * アカウント変更
     */
    private void changeAccount(String passcode) {
        // The change approval uses the current LoginAccount and sends only the passcode; the new
        // login id is applied on this device only after success.
        new LoginAccountChangeAccountApprovalApi(LoginAccount.getInstance(getContext(), isPortal), isPortal, LoginEntity.MethodType.Eventos.name(), passcode)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // メールアドレスを更新
                        LoginAccount.getInstance(getActivity(), isPortal).updateAccount(loginId);

                        // 完了
                        displaySimpleDialog("", getString(R.string.login_change_email_address_message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 前の画面に戻る
                                goBack();
                            }
                        });
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // 通信エラー
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));

                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // エラー
                        String message;
                        // Same 422 pattern as registration, keyed on "passcode" and checked
                        // against the change-approval ERROR_KEYS.
                        if ((message = responseError.getFirstErrorMessage("passcode")) != null) {
                            displaySimpleDialog("", message);
                        } else if (!responseError.isExistKeys(LoginAccountChangeAccountApprovalApi.ERROR_KEYS)) {
                            // 取得失敗
                            displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                        }
                    }
                })
                .setFailureListener552(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // This handler calls reLogin without first hiding the progress, unlike the
                        // other handlers of this request.
                        reLogin();
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // 取得失敗
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    /**
     * キャンセルボタン押下処理
     */
    @Override
    protected void onCancelClick() {
        // Cancel returns to the previous screen without sending any request.
        goBack();
    }

    /**
     * メール再送信
     */
    private void reSendMail() {
        // プログレス表示
        setFullScreenProgressVisible(true);

        // The progress shown just above is hidden by whichever handler of the selected resend
        // request runs.
        switch (type) {
            case RegisterAccount:
                reSendMailRegisterAccount();
                break;
            case ChangeAccount:
                reSendMailChangeAccount();
                break;
        }
    }

    /**
     * メール再送信（アカウント登録）
     */
    private void reSendMailRegisterAccount() {
        // Sends the registration request again with the stored login id and password, so this path
        // relies on the password passed to the four-argument factory.
        new LoginAccountRegisterApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId, loginPassword, null, true)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        LoginAccountRegisterApi.ResponseData responseData = (LoginAccountRegisterApi.ResponseData) o;

                        // メール再送信完了
                        displaySimpleDialog("", getString(R.string.login_resend_email_message));
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // 通信エラー
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // 取得失敗
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    /**
     * メール再送信（アカウント変更）
     */
    private void reSendMailChangeAccount() {
        // Sends the change request again for the current LoginAccount with the new login id. No
        // password is passed, so this works when the three-argument factory was used.
        new LoginAccountChangeAccountApi(LoginAccount.getInstance(getContext(), isPortal), isPortal, LoginEntity.MethodType.Eventos.name(), loginId)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        LoginAccountChangeAccountApi.ResponseData responseData = (LoginAccountChangeAccountApi.ResponseData) o;

                        // メール再送信完了
                        displaySimpleDialog("", getString(R.string.login_resend_email_message));
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // 通信エラー
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener552(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // Same reLogin hand-off as the change approval; the progress is not hidden
                        // here first.
                        reLogin();
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    // Any failure not caught by the offline or 552 handlers ends in the generic
                    // data-acquisition failure dialog.
                    @Override
                    public void onFailure(ApiV2Responce.Error responseError) {
                        // プログレス非表示
                        setFullScreenProgressVisible(false);

                        // 取得失敗
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

}
