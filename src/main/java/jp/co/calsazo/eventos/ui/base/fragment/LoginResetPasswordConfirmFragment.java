/*
 * Completes a password reset: the user enters the passcode from the reset mail and a new password,
 * and both are sent with the login id to the reset approval API. newInstance stores the login id
 * in the arguments, and onCreate reads it into a field. onCreateView inflates the form into the
 * inherited main layout before initView wires the two fields, the resend link and the buttons.
 * Text watchers keep OK enabled only while both fields are non-empty, and onOkClick checks lengths
 * locally before calling the API. On success a dialog is shown, the target fragment receives
 * RESULT_OK and the fragment goes back; the resend link repeats the reset request for the same
 * login id.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountResetPasswordApi;
import jp.co.calsazo.eventos.api.base.LoginAccountResetPasswordApprovalApi;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginPasscodeEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;

//----------------------------------------------------------------------------------------
/**
 * パスワードリセット認証.
 */
//----------------------------------------------------------------------------------------
public class LoginResetPasswordConfirmFragment extends BaseLoginFragment {

    /**
     * Argument key for the login id; both the approval call and the resend call send the id read
     * from it.
     */
    public static final String ARGS_KEY_LOGIN_ID = "login_id";

    /** ログインID */
    private String loginId;

    /**
     * These fields are assigned in initView and then read by updateOkButton, validationCheck and
     * the 422 handler, so those can only run after the view has been created.
     */
    private LoginPasscodeEditTextView loginPasscodeEditTextView;
    private LoginPasswordEditTextView loginPasswordEditTextView;

    //------------------------------------------------------------------------------------------------
    /**
     * Instantiates a new Login reset password confirm fragment.
     */
    public LoginResetPasswordConfirmFragment() {
        // Required empty public constructor
    }

    /**
     * Create new instance fragment.
     *
     * @param contentId the content id
     * @param loginId loginId
     * @return the fragment
     */
    public static LoginResetPasswordConfirmFragment newInstance(int contentId, String loginId) {
        LoginResetPasswordConfirmFragment fragment = new LoginResetPasswordConfirmFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putString(ARGS_KEY_LOGIN_ID, loginId);
        fragment.setArguments(args);
        return fragment;
    }

    //------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, loginId stays null and is passed to both APIs unchanged.
        if (bundle != null) {
            loginId = bundle.getString(ARGS_KEY_LOGIN_ID);
        }
    }

    //------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView looks views up in the returned root, so the form has to be inflated into
        // mainLayout first.
        inflater.inflate(R.layout.content_login_reset_password_confirm, mainLayout);
        initView(view);
        return view;
    }

    //------------------------------------------------------------------------------------------------
    /**
     * Init view.
     *
     * @param view the view
     */
    private void initView(View view) {
        TextView titleTextView = view.findViewById(R.id.login_title_text_view);
        titleTextView.setTextColor(themeColor.background.text);
        titleTextView.setText(R.string.login_reset_password);

        TextView subTitleTextView = view.findViewById(R.id.login_sub_title_text_view);
        // The subtitle only gets its 0.7-alpha text colour here; no text is set on it in this
        // class.
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));

        // パスコードの設定
        loginPasscodeEditTextView = view.findViewById(R.id.login_passcode_edit_text_view);
        loginPasscodeEditTextView.setThemeColor(themeColor);
        // Every edit in either field re-evaluates the OK button, so typing the first character or
        // deleting the last one toggles it.
        loginPasscodeEditTextView.addTextChangedListener(new TextWatcher() {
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
        // NEXT on the passcode keyboard moves focus to the password field. Returning false lets
        // the default NEXT handling run as well.
        loginPasscodeEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        loginPasscodeEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    loginPasswordEditTextView.requestFocus();
                }
                return false;
            }
        });

        // パスワードの設定
        loginPasswordEditTextView = view.findViewById(R.id.login_password_edit_text_view);
        loginPasswordEditTextView.setup(getContext().getString(R.string.login_reset_new_password),
                getContext().getString(R.string.login_password_placeholder));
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
        // DONE on the password keyboard only hides the keyboard and consumes the event by
        // returning true; it does not submit, so sending still needs the OK button.
        loginPasswordEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginPasswordEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hide((BaseActivity)getActivity());
                    return true;
                }
                return false;
            }
        });

        // 再送ボタンの設定
        LinkButton resendButton = view.findViewById(R.id.login_resend_button);
        resendButton.setThemeColor(themeColor);
        // The resend link sends the reset request again through reSendMail.
        addExclusiveClickableView(resendButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSendMail();
            }
        });

        okButton.setText(R.string.login_authentication);
        // OK starts disabled because both fields begin empty; updateOkButton enables it once both
        // hold text.
        okButton.setEnabled(false);

        cancelButton.setText(R.string.common_cancel);
    }

    //------------------------------------------------------------------------------------------------
    /**
     * OKボタンの更新
     */
    private void updateOkButton() {
        // Only emptiness is checked here, and length rules wait for validationCheck. For example,
        // a one-digit passcode with any password enables the button but fails when OK is tapped.
        okButton.setEnabled(!loginPasscodeEditTextView.getText().isEmpty() &&
                !loginPasswordEditTextView.getText().isEmpty());
    }

    //------------------------------------------------------------------------------------------------
    /**
     * バリデーションチェック
     * @return バリデーションの結果
     */
    private boolean validationCheck() {
        String passCode = loginPasscodeEditTextView.getText();
        String password = loginPasswordEditTextView.getText();
        // errorFlag starts true and becomes false when any rule fails, and it is the return value,
        // so true means the input passed. Both rules always run, so both fields can show errors at
        // the same time.
        boolean errorFlag = true;

        // パスコードバリデーション
        if (passCode.length() != 6) {
            // The passcode must be exactly 6 characters, so 5 or 7 both fail. A valid passcode
            // clears any earlier error by passing null.
            loginPasscodeEditTextView.setErrorText(getString(R.string.login_pass_code_error));
            errorFlag = false;
        } else {
            loginPasscodeEditTextView.setErrorText(null);
        }

        // パスワードバリデーション
        if (password.isEmpty() || password.length() < 8 || password.length() > 32) {
            // The password must be 8 to 32 characters inclusive: 7 fails, 8 and 32 pass, and 33
            // fails.
            loginPasswordEditTextView.setErrorText(getString(R.string.login_password_error));
            errorFlag = false;
        } else {
            loginPasswordEditTextView.setErrorText(null);
        }

        return errorFlag;
    }

    //------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onOkClick() {

        // A failed local check sends nothing and leaves the field errors set by validationCheck on
        // screen.
        if (!validationCheck()) {
            return;
        }

        // 認証APIを動かす
        setFullScreenProgressVisible(true);

        String passCode = loginPasscodeEditTextView.getText();
        String password = loginPasswordEditTextView.getText();

        // The method type is always the Eventos name. The arguments go in the order isPortal,
        // method, login id, new password, passcode.
        LoginAccountResetPasswordApprovalApi api = new LoginAccountResetPasswordApprovalApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId, password, passCode);
        // Every listener below first hides the full-screen progress shown before the request, so
        // the overlay is removed on success, offline, 422 and other failures alike.
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                setFullScreenProgressVisible(false);
                // 完了ダイアログを出してから遷移元に戻る
                displaySimpleDialog("", getString(R.string.login_change_password_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When a target fragment was set, it receives RESULT_OK with an empty
                        // Intent before this fragment goes back; without a target, the fragment
                        // only goes back.
                        Fragment fragment = getTargetFragment();
                        if (fragment != null) {
                            fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());
                        }
                        goBack();
                    }
                });
            }
        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                // ネットワークエラー
                setFullScreenProgressVisible(false);
                displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                        getContext().getResources().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener422(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);

                // バリデーションエラーなのでエラーメッセージを表示する
                loginPasscodeEditTextView.setErrorText(error.getFirstErrorMessage("reset.passcode"));
                // Field errors come from the reset.passcode and reset.password keys of the 422
                // response and overwrite any errors set earlier by validationCheck.
                loginPasswordEditTextView.setErrorText(error.getFirstErrorMessage("reset.password"));

                // バリデーションエラーを出す
                String message = error.getFirstErrorMessage("reset");
                // A general message under "reset" is shown as a dialog. Otherwise the generic
                // failure dialog appears only when none of the API's error keys are present, so a
                // response with only field errors shows them inline without a dialog.
                if (message != null) {
                    displaySimpleDialog("", message);
                } else if (!error.isExistKeys(LoginAccountResetPasswordApprovalApi.ERROR_KEYS)) {
                    // バリデーションエラーではなく、そのうえでエラーキーの値が入っていなければデータ取得失敗とする
                    displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                            getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // エラーを出す
                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
           }
        }).send();

    }

    //------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCancelClick() {
        // Cancel only goes back and sends no result to the target fragment, unlike the success
        // path of onOkClick.
        goBack();
    }

    private void reSendMail() {
        // 再送APIを動かす
        setFullScreenProgressVisible(true);

        // Resend repeats the reset request for the same login id with the Eventos method type. On
        // success it only shows a confirmation dialog and keeps whatever the user has typed.
        LoginAccountResetPasswordApi api = new LoginAccountResetPasswordApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId);
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                setFullScreenProgressVisible(false);
                LoginAccountResetPasswordApi.ResponseData data = (LoginAccountResetPasswordApi.ResponseData) result;
                // ダイアログを出す
                displaySimpleDialog("", getString(R.string.login_resend_email_message));
            }
        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            // Connection failures show their own connection error dialog, separate from the
            // generic failure dialog shown by the next listener.
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                // ネットワークエラー
                setFullScreenProgressVisible(false);
                displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                        getContext().getResources().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);

                // エラーを出す
                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();

    }
}
