/*
 * Builds a my-page menu for a fragment. It inflates a content layout into the inherited
 * contentsArea and appends one clickable row per option. Whether each row appears, and what it
 * does, comes from abstract checks and hooks that subclasses supply. Logout and unsubscribe are
 * handled here: each confirms with a dialog, then either opens a web logout page or deletes the
 * stored LoginAccount and restarts login. Portal and event variants are chosen from the host
 * BaseActivity's isPortal flag, which defaults to false for any other host.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountUnsubscribeApi;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.LoginPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.MypageItemView;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/**
 * マイページ
 *
 */
public abstract class BaseMypageFragment extends ContentsBaseFragment {

	/*************************************************************************************************************
	 * lifecycle
	 *************************************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		// The parent builds the root view first. The two-argument inflate below attaches
		// content_mypage directly under contentsArea because that root is non-null, so nothing
		// else has to add the result.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// MypageScreenで使う画面を作成する

		inflater.inflate(R.layout.content_mypage, contentsArea);

		// initView looks up mypage_linear_layout, which only exists after content_mypage has been
		// inflated, so this call must follow the inflate.
		this.initView(view);


		return view;
	}

	 /**
	 * 各種ボタンの初期化処理
     */
	protected void initView( final View rootView ) {
		// 背景色
		this.contentsArea.setBackgroundColor(getThemeColor().background.base);

		// Rows are appended in block order: mail, password, profile, card, logout. For example, a
		// user who is logged in but not Eventos-logged-in, with no profile and credit hidden, sees
		// only the logout row.
		LinearLayout layout = rootView.findViewById(R.id.mypage_linear_layout);
		// The mail and password rows need both checks to pass. Passing isLoggedIn alone is not
		// enough.
		if (isLoggedIn() && isEventosLoggedIn()) {
			// メールアドレス変更
			MypageItemView mailAddressItem = new MypageItemView(getContext());
			mailAddressItem.setTitle(getContext().getString(R.string.mypage_modify_mail_address));
			mailAddressItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click only posts a Runnable through ExclusiveHandler, and the subclass
					// hook is called inside it. The same pattern is repeated for each row below.
					ExclusiveHandler.postExclusive(new Runnable() {
						@Override
						public void run() {
							updateMailAddress();
						}
					});
				}
			});
			layout.addView(mailAddressItem);
			// パスワード変更
			MypageItemView passwordItem = new MypageItemView(getContext());
			passwordItem.setTitle(getContext().getString(R.string.mypage_modify_password));
			passwordItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ExclusiveHandler.postExclusive(new Runnable() {
						@Override
						public void run() {
							updatePassword();
						}
					});
				}
			});
			layout.addView(passwordItem);
		}
		if (isExistProfile()) {
			// プロフィール変更
			MypageItemView profileItem = new MypageItemView(getContext());
			profileItem.setTitle(getContext().getString(R.string.mypage_modify_profile));
			profileItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ExclusiveHandler.postExclusive(new Runnable() {
						@Override
						public void run() {
							updateProfile();
						}
					});
				}
			});
			layout.addView(profileItem);
		}
		if (isCreditVisible()) {
			// カード管理
			MypageItemView creditItem = new MypageItemView(getContext());
			creditItem.setTitle(getResources().getString(R.string.mypage_management_credit_card));
			creditItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ExclusiveHandler.postExclusive(new Runnable() {
						@Override
						public void run() {
							updateCredit();
						}
					});
				}
			});
			layout.addView(creditItem);
		}

		if (isLoggedIn()) {
			// ログアウト
			MypageItemView logoutItem = new MypageItemView(getContext());
			logoutItem.setTitle(getContext().getString(R.string.logout_button));
			logoutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ExclusiveHandler.postExclusive(new Runnable() {
						@Override
						public void run() {
							// The confirmation is built inside the posted Runnable. Cancel has a
							// null listener and the dialog is cancelable, so Cancel or back just
							// dismisses it with no further action.
							new AlertDialog.Builder(getContext())
									.setMessage(R.string.logout_confirm)
									.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// This stays false when the host activity is not a
											// BaseActivity, which selects the event-side
											// LoginAccount and page types.
											boolean isPortal = false;
											if (getActivity() instanceof BaseActivity) {
												isPortal = ((BaseActivity) getActivity()).isPortal;
											}
											// For a Jid login, the web logout page is opened as a
											// modal, passing the stored auth method. Otherwise the
											// account is cleared locally and login restarts.
											if (LoginAccount.getInstance(getContext(), isPortal).isJidLoggedIn()) {
												//--- Jidログイン済みと判断してwebログアウトを実行する。
												if (isPortal) {
													PortalLoginPageInfo pageInfo = new PortalLoginPageInfo(
															PortalLoginPageInfo.LoginPageType.WebLogout,
															LoginAccount.getInstance(getContext(), isPortal).getLoginAuthMethod()
													);
													((BaseActivity) getActivity()).pageChange(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);
												} else {
													LoginPageInfo pageInfo = new LoginPageInfo(
															LoginPageInfo.LoginPageType.WebLogout,
															LoginAccount.getInstance(getContext(), isPortal).getLoginAuthMethod()
													);
													((BaseActivity) getActivity()).pageChange(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);
												}
											} else {
												//--- Jidログインしていないと判断してアカウント情報を削除して再起動する。
												LoginAccount.getInstance(getContext(), isPortal).deleteAccount();
												// Only the two root activity types get reLogin. For
												// any other host, the account is deleted and nothing
												// further happens in this handler.
												if (getActivity() instanceof EventRootActivity) {
													((EventRootActivity) getActivity()).reLogin();
												} else if (getActivity() instanceof PortalRootActivity) {
													((PortalRootActivity) getActivity()).reLogin();
												}
											}
										}
									})
									.setNegativeButton(R.string.common_cancel, null)
									.setCancelable(true)
									.create()
									.show();
						}
					});
				}
			});
			layout.addView(logoutItem);
		}
	}

	/**
	 * プロフィール編集
	 */
	abstract protected void updateProfile();

	/**
	 * メールアドレス変更
	 */
	abstract protected void updateMailAddress();

	/**
	 * パスワード変更
	 */
	abstract protected void updatePassword();

	/**
	 * カード管理
	 */
	abstract protected void updateCredit();

	/**
	 * ログイン済みか判定する
	 */
	abstract protected boolean isLoggedIn();

	/**
	 * Eventos ログイン済みか判定する
	 */
	abstract protected boolean isEventosLoggedIn();

	/**
	 * プロフィールが有るか判定する
	 */
	abstract protected boolean isExistProfile();

	/**
	 * カード管理ボタンを表示するか判定する
	 */
	abstract protected boolean isCreditVisible();

	/**
	 * アカウントを削除する
	 */
	protected void deleteAccount() {
		// A confirmation dialog is shown first. The unsubscribe request is only sent from its OK
		// button, and Cancel simply dismisses.
		AlertDialog alertDialog = new AlertDialog.Builder(getContext())
				.setTitle(R.string.mypage_unsubscribe)
				.setMessage(R.string.mypage_unsubscribe_question)
				.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Declared final so the anonymous success and failure listeners below can
						// capture it. It is assigned on both branches for definite assignment.
						final boolean isPortal;
						if (getActivity() instanceof BaseActivity) {
							isPortal = ((BaseActivity) getActivity()).isPortal;
						} else {
							isPortal = false;
						}
						if (isPortal) {
							new PortalLoginWorker().get();
						} else {
							new LoginWorker().get();
						}

						// The full-screen progress is turned on before sending. Both failure
						// listeners turn it off again, while the success path leaves it on and
						// moves to the completion dialog.
						setFullScreenProgressVisible(true);

						// 退会は Eventos のアカウント IDで実施する。
						new LoginAccountUnsubscribeApi(
								LoginAccount.getInstance(getContext(), isPortal),
								isPortal,
								LoginEntity.MethodType.Eventos.name()
						).setSuccessListener(new ApiV2Manager.SuccessListener() {
							@Override
							public void onSuccess(Object response) {

								// The local account is deleted only after the server reports
								// success, so a failed request keeps the user signed in.
								LoginAccount.getInstance(getContext(), isPortal).deleteAccount();
								// The completion dialog has an empty title, and pressing its
								// button calls reLogin to restart the login flow.
								displaySimpleDialog("", getContext().getResources().getString(R.string.mypage_unsubscribe_complete), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										reLogin();
									}
								});
							}
						}).setOfflineListener(new ApiV2Manager.FailureListener() {
								@Override
								public void onFailure(ApiV2Responce.Error error) {
									// The offline listener shows the connection-error texts, while
									// the failure listener below shows the data-acquisition-failed
									// texts. This lets the user tell a network problem apart from
									// a rejected request.
									setFullScreenProgressVisible(false);
									displaySimpleDialog(
											getContext().getResources().getString(R.string.common_connection_error_subtitle),
											getContext().getResources().getString(R.string.common_connection_error_message)
									);
								}
							}).setFailureListener(new ApiV2Manager.FailureListener() {
								@Override
								public void onFailure(ApiV2Responce.Error error) {
									setFullScreenProgressVisible(false);
									displaySimpleDialog(
											getContext().getResources().getString(R.string.common_data_acquisition_failed),
											getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
									);
								}
							}).send();
					}
				})
				.setNegativeButton(R.string.common_cancel, null)
				.setCancelable(true)
				.create();
		// Nothing is sent until the user confirms in this dialog.
		alertDialog.show();
	}

}
