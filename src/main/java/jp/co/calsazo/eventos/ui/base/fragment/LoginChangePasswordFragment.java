/*
 * Lets the user set a new login password. OK is enabled only while the field has text, and on OK
 * the length is checked to be 8 to 32 characters. It then sends LoginAccountChangePasswordApi with
 * the Eventos method type. Success shows a message dialog and stays on this screen. Offline, 422,
 * 552 and other failures each get their own handler, and every handler except 552 hides the
 * full-screen progress first. Back key and Cancel both finish with 0. okButton, cancelButton,
 * mainLayout, themeColor, isPortal and contentId are inherited.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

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
import jp.co.calsazo.eventos.api.base.LoginAccountChangePasswordApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;

public class LoginChangePasswordFragment extends BaseLoginFragment {
	private LoginPasswordEditTextView loginPasswordEditTextView;

	/**
	 * Stores the content id in the arguments under "content_id".
	 */
	public static LoginChangePasswordFragment newInstance(int contentId) {

		final LoginChangePasswordFragment f = new LoginChangePasswordFragment();

		final Bundle args = new Bundle();
		args.putInt("content_id", contentId);

		f.setArguments(args);

		return f;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Set in onResume so the back key is routed to Cancel again each time the fragment returns
		// to the foreground.
		setBackkeyListener(new BaseActivity.BackKeyListener() {
			@Override
			public void onBackKeyPressed() {
				onCancelClick();
			}
		});
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// いらないかもしれない
		getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base view must exist first because this screen's layout is inflated into the
		// inherited mainLayout, and initView looks up views in the combined tree.
		View v = super.onCreateView(inflater, container, savedInstanceState);

		inflater.inflate(R.layout.content_login_change_password, mainLayout);
		
		initView(v);
		
		return v;
	}
	
	private void initView(View v) {
		TextView titleTextView = v.findViewById(R.id.login_title_text_view);
		titleTextView.setTextColor(themeColor.background.text);
		titleTextView.setText(R.string.login_change_password);
		
		loginPasswordEditTextView = v.findViewById(R.id.login_password_edit_text_view);
		loginPasswordEditTextView.setThemeColor(themeColor);
		loginPasswordEditTextView.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				updateOkButton();
			}
		});
		loginPasswordEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		loginPasswordEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				
				// Done only hides the keyboard and does not submit; returning true consumes the
				// action.
				if(actionId == EditorInfo.IME_ACTION_DONE) {
					KeyboardUtil.hide((BaseActivity)getActivity());
					return true;
				}
				
				return false;
			}
		});
		
		okButton.setText(R.string.login_change);
		// Starts disabled, since the password field starts empty.
		okButton.setEnabled(false);
		
		cancelButton.setText(R.string.common_cancel);
	}
	
	// OKボタンの更新
	private void updateOkButton() {
		String password = loginPasswordEditTextView.getText();

		// Only emptiness gates the button; the length rule is checked when OK is pressed.
		okButton.setEnabled(!password.isEmpty());
	}

	// バリデーションチェック（8〜32文字）
	private boolean validationCheck() {

		String password = loginPasswordEditTextView.getText();
		// Lengths 8 through 32 inclusive pass: a 7-character password fails, 8 passes, 32 passes
		// and 33 fails. A passing value clears any earlier error.
		if(password.isEmpty() || password.length() < 8 || password.length() > 32) {
			loginPasswordEditTextView.setErrorText(getString(R.string.login_password_error));
			return false;
		} else {
			loginPasswordEditTextView.setErrorText(null);
		}

		return true;
	}

	// OKボタンクリック
	@Override
	protected void onOkClick() {
		if(!validationCheck()) {
			return ;
		}
		
		// Progress covers the request; each listener except the 552 one hides it.
		setFullScreenProgressVisible(true);

		final String password = loginPasswordEditTextView.getText();

		new LoginAccountChangePasswordApi(LoginAccount.getInstance(getContext(), isPortal), isPortal, LoginEntity.MethodType.Eventos.name(), password)
				.setSuccessListener(new ApiV2Manager.SuccessListener() {
					@Override
					public void onSuccess(Object response) {

						setFullScreenProgressVisible(false);

						// Success only shows a confirmation dialog; no navigation happens here.
						displaySimpleDialog("", getString(R.string.login_change_password_message));
					}
				})
				.setOfflineListener(new ApiV2Manager.FailureListener() {
					@Override
					public void onFailure(ApiV2Responce.Error error) {
						setFullScreenProgressVisible(false);

						// 通信エラー
						displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
								getContext().getResources().getString(R.string.common_connection_error_message));
					}
				})
				.setFailureListener422(new ApiV2Manager.FailureListener() {
					@Override
					public void onFailure(ApiV2Responce.Error error) {
						setFullScreenProgressVisible(false);

						// 入力エラー処理
						loginPasswordEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.password"));

						String authInformation = error.getFirstErrorMessage("auth_information");

						if (authInformation != null) {
							displaySimpleDialog("", authInformation);
						} else if (!error.isExistKeys(LoginAccountChangePasswordApi.ERROR_KEYS)) {
							displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
									getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
						}
					}
				})
				.setFailureListener552(new ApiV2Manager.FailureListener() {
					@Override
					public void onFailure(ApiV2Responce.Error error) {
						// Delegates to reLogin without hiding the progress here.
						reLogin();
					}
				})
				.setFailureListener(new ApiV2Manager.FailureListener() {
					@Override
					public void onFailure(ApiV2Responce.Error error) {
						setFullScreenProgressVisible(false);

						// 失敗エラー
						displaySimpleDialog(	getContext().getResources().getString(R.string.common_data_acquisition_failed),
								getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
					}
				})
				.send();
	}

	// Cancelボタンクリック
	@Override
	protected void onCancelClick() {

		// Cancel and the back key both leave this screen through finish(0).
		finish(0);
	}
}
