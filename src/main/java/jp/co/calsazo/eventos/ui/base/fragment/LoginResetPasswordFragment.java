/*
 * Collects a login email address, asks the server to start a password reset for it, and then moves
 * on to a confirmation screen. The OK button is enabled only while the field has text. Pressing it
 * first runs a local check (non-empty and containing "@"), then sends the portal flag, the Eventos
 * method type name and the typed address. On success a LoginResetPasswordConfirmFragment is pushed
 * with this fragment as its target, and an OK result coming back through onActivityResult closes
 * this screen as well. Every response path hides the full-screen progress before it shows a field
 * error or a dialog.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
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

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountResetPasswordApi;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;

public class LoginResetPasswordFragment extends BaseLoginFragment {
    /**
     * Request code passed to setTargetFragment for the confirm screen; onActivityResult here looks
     * only at the result code, not at this value.
     */
    private static final int REQUEST_CODE_RESET_PASSWORD = 100;
    /**
     * Shared by initView, updateOkButton, validationCheck and the API callbacks; it is assigned in
     * initView, so none of those may run before onCreateView.
     */
    private LoginEditTextView loginEditTextView;

    /**
     * Stores contentId in the arguments under "content_id"; nothing in this class reads that key
     * back directly.
     */
    public static LoginResetPasswordFragment newInstance(int contentId) {
        LoginResetPasswordFragment fragment = new LoginResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The reset-password layout must be inflated into mainLayout only after
        // super.onCreateView, and initView searches the returned root view, which contains it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(R.layout.content_login_reset_password, mainLayout);
        initView(view);

        return view;
    }

    private void initView(View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.login_title_text_view);
        titleTextView.setTextColor(themeColor.background.text);
        titleTextView.setText(R.string.login_reset_password);

        TextView subTitleTextView = (TextView) view.findViewById(R.id.login_sub_title_text_view);
        // The subtitle uses the theme text color at 70% opacity, so it reads lighter than the
        // title.
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.70f));
        subTitleTextView.setText(R.string.login_reset_password_message);

        loginEditTextView = view.findViewById(R.id.login_id_edit_text_view);
        loginEditTextView.setThemeColor(themeColor);
        // Re-evaluates the OK button after every edit, so clearing the field disables it again.
        loginEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateOkButton();
            }
        });
        // The Done key only hides the keyboard and returns true; it does not submit, so the user
        // still has to press OK.
        loginEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hide((BaseActivity) getActivity());
                    return true;
                }
                return false;
            }
        });

        okButton.setText(R.string.login_next);
        // Starts disabled because the field is empty at creation; updateOkButton enables it once
        // text appears.
        okButton.setEnabled(false);
        cancelButton.setText(R.string.common_cancel);
    }

    private void updateOkButton() {
        // Only emptiness is checked here; the "@" rule waits for validationCheck, so "abc" enables
        // the button but shows the email error when OK is pressed.
        boolean isEnable = !loginEditTextView.getText().isEmpty();
        okButton.setEnabled(isEnable);
    }

    /**
     * Returns true and clears any shown error only for non-empty text containing "@"; otherwise it
     * shows the email-address error on the field. Example: "user@host" passes, "user" fails.
     */
    private boolean validationCheck() {
        String loginText = loginEditTextView.getText();
        boolean isResult;
        if (!loginText.isEmpty() && loginText.contains("@")) {
            loginEditTextView.setErrorText(null);
            isResult = true;
        } else {
            loginEditTextView.setErrorText(getString(R.string.login_email_address_error));
            isResult = false;
        }

        return isResult;
    }

    @Override
    protected void onOkClick() {
        // Invalid input stops here with the error already shown, so no request is sent and no
        // progress overlay appears.
        if (!validationCheck()) {
            return;
        }

        // Each listener below starts by hiding this overlay again, and any new response path must
        // do the same.
        setFullScreenProgressVisible(true);

        String text = loginEditTextView.getText();
        // The method type is always Eventos on this screen, and the same text is later handed to
        // the confirm screen.
        LoginAccountResetPasswordApi api = new LoginAccountResetPasswordApi(isPortal, LoginEntity.MethodType.Eventos.name(), text);
        api.setSuccessListener(new ApiV2Manager.SuccessListener<LoginAccountResetPasswordApi.ResponseData>() {
            @Override
            public void onSuccess(final LoginAccountResetPasswordApi.ResponseData responseData) {
                setFullScreenProgressVisible(false);

                // The confirm screen receives the exact address that was sent, and its target is
                // this fragment, so its result comes back to onActivityResult below.
                LoginResetPasswordConfirmFragment nextFragment = LoginResetPasswordConfirmFragment.newInstance(contentId, text);
                nextFragment.setTargetFragment(LoginResetPasswordFragment.this, REQUEST_CODE_RESET_PASSWORD);
                addFragment(nextFragment, true);
            }

        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                // Offline case: shows the connection-error dialog rather than the data-acquisition
                // one.
                setFullScreenProgressVisible(false);

                String title = getContext().getResources().getString(R.string.common_connection_error_subtitle);
                String message = getContext().getResources().getString(R.string.common_connection_error_message);
                displaySimpleDialog(title, message);
            }
        }).setFailureListener422(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);

                // The "reset.account" message goes under the field before the other checks, so a
                // field error and a dialog can appear together.
                String resetLoginId = error.getFirstErrorMessage("reset.account");
                loginEditTextView.setErrorText(resetLoginId);

                // A general "reset" message is shown as an untitled dialog. Otherwise the generic
                // failure dialog appears only when the response holds none of the keys in
                // ERROR_KEYS, so a known field error is not doubled by a dialog.
                String reset = error.getFirstErrorMessage("reset");
                if (reset != null) {
                    displaySimpleDialog("", reset);
                } else {
                    if (!error.isExistKeys(LoginAccountResetPasswordApi.ERROR_KEYS)) {
                        String title = getContext().getResources().getString(R.string.common_data_acquisition_failed);
                        String message = getContext().getResources().getString(R.string.common_data_acquisition_failed_message);
                        displaySimpleDialog(title, message);
                    }
                }
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                // Any other failure gets the generic data-acquisition dialog.
                setFullScreenProgressVisible(false);

                String title = getContext().getResources().getString(R.string.common_data_acquisition_failed);
                String message = getContext().getResources().getString(R.string.common_data_acquisition_failed_message);
                displaySimpleDialog(title, message);
            }
        }).send();
    }

    @Override
    protected void onCancelClick() {
        goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, closes this screen with goBack; every other
        // result goes to the base class.
        if (resultCode == Activity.RESULT_OK) {
            goBack();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
