/*
 * Lets the user change the login account (mail address). It prefills the current account and
 * enables OK only while the field has text. On OK it checks for an "@" and sends
 * LoginAccountChangeAccountApi with the Eventos method type. Success moves on to a change-account
 * confirmation screen. Offline, 422, 552 and other failures each get their own handler, and every
 * handler except 552 hides the full-screen progress first. Back key and Cancel both finish with 0.
 * okButton, cancelButton, mainLayout, themeColor, isPortal and contentId are inherited.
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
import jp.co.calsazo.eventos.api.base.LoginAccountChangeAccountApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;

public class LoginChangeMailAddressFragment extends BaseLoginFragment {
    
	private LoginEditTextView loginEditTextView;
	
	/**
	 * Stores the content id in the arguments under "content_id".
	 */
	public static LoginChangeMailAddressFragment newInstance(int contentId) {

		final LoginChangeMailAddressFragment f = new LoginChangeMailAddressFragment();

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

		inflater.inflate(R.layout.content_login_change_mail_address, mainLayout);
		
		initView(v);
		
		return v;
	}
	
	private void initView(View v) {
		TextView titleTextView = v.findViewById(R.id.login_title_text_view);
		titleTextView.setTextColor(themeColor.background.text);
		titleTextView.setText(R.string.login_change_email_address);
		
		loginEditTextView = v.findViewById(R.id.login_id_edit_text_view);
		loginEditTextView.setThemeColor(themeColor);
		loginEditTextView.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				updateOkButton();
			}
		});
		loginEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		loginEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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
		
		okButton.setText(R.string.login_next);
		// Starts disabled; updateOkButton enables it once the field has text.
		okButton.setEnabled(false);
		
		cancelButton.setText(R.string.common_cancel);
		
		// 現在のメールアドレスを表示
		LoginAccount loginAccount = LoginAccount.getInstance(getContext(), isPortal);
		// Prefills the account of the current LoginAccount for the chosen portal or non-portal
		// side.
		loginEditTextView.setText(loginAccount.getAccount());
	}
	
	// OKボタンの更新
	private void updateOkButton() {
		String mailAddress = loginEditTextView.getText();

		// Only emptiness gates the button; the address format is checked when OK is pressed.
		okButton.setEnabled(!mailAddress.isEmpty());
	}

	// バリデーションチェック
	private boolean validationCheck() {

		String mailAddress = loginEditTextView.getText();
		// Only checks that "@" is present: "a@" passes, while "abc" fails and shows the error. A
		// passing value clears any earlier error.
		if(mailAddress.isEmpty() || !mailAddress.contains("@")) {
			loginEditTextView.setErrorText(getString(R.string.login_email_address_error));
			return false;
		} else {
			loginEditTextView.setErrorText(null);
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
		
		// Kept final so the success listener can pass the new address to the confirmation screen.
		final String loginId = loginEditTextView.getText();

		new LoginAccountChangeAccountApi(LoginAccount.getInstance(getContext(), isPortal), isPortal, LoginEntity.MethodType.Eventos.name(), loginId)
				.setSuccessListener(new ApiV2Manager.SuccessListener() {
					@Override
					public void onSuccess(Object response) {
						
						setFullScreenProgressVisible(false);

						LoginAccountChangeAccountApi.ResponseData responseData = (LoginAccountChangeAccountApi.ResponseData)response;

						// 確認画面へ遷移
						addFragment(LoginConfirmFragment.newInstance(LoginConfirmFragment.ConfirmType.ChangeAccount, contentId, loginId), true);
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
						loginEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.account"));
						
						String authInformation = error.getFirstErrorMessage("auth_information");
						if (authInformation != null) {
							displaySimpleDialog("", authInformation);
						} else if (!error.isExistKeys(LoginAccountChangeAccountApi.ERROR_KEYS)) {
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
