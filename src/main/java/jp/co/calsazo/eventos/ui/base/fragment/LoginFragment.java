/*
 * Runs the login screen for two kinds of login, picked by the inherited login entity: the app's
 * own id and password, or an external OpenID flow in a browser tab. For id and password, text
 * watchers keep the OK button enabled only while both fields hold text. onOkClick then checks the
 * fields locally, sends an authorization request, stores the tokens and fetches account data. For
 * the external flow, onOtherClick opens a browser custom tab and keeps a random value in the state
 * field. onNewIntent takes the tokens from a "set_token" callback URI and hands them to
 * openIdComplete, which continues only when the returned state matches. Both paths end in
 * getPersonalSuccess, which opens the profile page or finishes with RESULT_OK, or in
 * getPersonalFailure, which deletes the stored account and shows a dialog.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import java.security.SecureRandom;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthorizationApi;
import jp.co.calsazo.eventos.api.base.LoginAccountConnectionApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;

import org.apache.commons.lang3.RandomStringUtils;

public class LoginFragment extends BaseLoginFragment
{
    /**
     * Argument keys written by newInstance and read in onCreate; a missing key reads as false.
     */
    public static final String ARGS_KEY_ENABLE_SKIP = "enable_skip";
    public static final String ARGS_KEY_ENABLE_BACK = "enable_back";

    protected final String TAG = LoginFragment.class.getSimpleName();

    protected LoginEditTextView loginEditTextView;
    protected LoginPasswordEditTextView loginPasswordEditTextView;
    protected LinkButton skipButton;

    /**
     * Set only by onOtherClick and compared in openIdComplete. While it is still null, any
     * callback is rejected, because a non-empty string never equals null.
     */
    protected String state;
    protected boolean enableSkip;
    protected boolean enableBack;

    /**
     * The content id is stored under the literal key "content_id", not under one of the constants
     * above.
     */
    public static LoginFragment newInstance(int contentId, boolean enableSkip, boolean enableBack)
    {
        LoginFragment loginFragment = new LoginFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean(ARGS_KEY_ENABLE_SKIP, enableSkip);
        args.putBoolean(ARGS_KEY_ENABLE_BACK, enableBack);
        loginFragment.setArguments(args);

        return loginFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered again on every resume, so the back key always acts like the skip button and
        // ends in onCancelClick, which finishes with RESULT_CANCELED.
        setBackkeyListener(new BaseActivity.BackKeyListener()
        {
            @Override
            public void onBackKeyPressed()
            {
                onCancelClick();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // With no arguments both flags stay false, so the skip button is later made invisible.
        if (args != null)
        {
            enableSkip = args.getBoolean(ARGS_KEY_ENABLE_SKIP, false);
            enableBack = args.getBoolean(ARGS_KEY_ENABLE_BACK, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The login layout is inflated into the inherited mainLayout before initView runs, because
        // initView's lookups expect those views to be present under the returned view.
        inflater.inflate(R.layout.content_login, mainLayout);

        initView(view);

        return view;
    }

    private void initView(View view)
    {
        TextView titleTextView = view.findViewById(R.id.login_title_text_view);
        ImageView titleImageView = view.findViewById(R.id.login_title_image_view);
        // Only the Text and Image title types are handled; any other type leaves both title views
        // as the layout defines them.
        if (entity.base.getTitleType() == LoginEntity.TitleType.Text)
        {
            titleTextView.setTextColor(themeColor.background.text);
            titleTextView.setText(entity.base.title_text);

            titleImageView.setVisibility(View.GONE);
        }
        else if (entity.base.getTitleType() == LoginEntity.TitleType.Image)
        {
            FileLoader fileLoader = isPortal ? new PortalFileLoader(): new EventFileLoader();
            // A missing title image leaves the image view empty, but the text view is still
            // hidden.
            if (entity.base.title_image != null) {
                fileLoader.loadServiceImage(entity.base.title_image.file, titleImageView);
            }

            titleTextView.setVisibility(View.GONE);
        }

        TextView subTitleTextView = view.findViewById(R.id.login_sub_title_text_view);
        // The subtitle reuses the theme's text color at 70% alpha, so it reads as secondary text.
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        subTitleTextView.setText(entity.base.description);

        loginEditTextView = view.findViewById(R.id.login_id_edit_text_view);
        loginPasswordEditTextView = view.findViewById(R.id.login_password_edit_text_view);
        final LinkButton forgetButton = view.findViewById(R.id.login_forget_button);

        // The id/password fields and the forgot-password link are set up only for the Eventos
        // method; for every other method they are hidden.
        if (entity.base.isEventos())
        {
            loginEditTextView.setThemeColor(themeColor);
            loginEditTextView.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    updateLoginButton();
                }
            });
            // With IME "next" on the id field, pressing the keyboard action moves focus to the
            // password field.
            loginEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            loginEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean handled = false;
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_NEXT:
                            loginPasswordEditTextView.editText.requestFocus();
                            handled = true;
                            break;
                    }
                    return handled;
                }
            });

            loginPasswordEditTextView.setThemeColor(themeColor);
            loginPasswordEditTextView.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    updateLoginButton();
                }
            });
            loginPasswordEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            loginPasswordEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean handled = false;
                    switch (actionId) {
                        // The keyboard "done" action on the password field starts the same login
                        // as tapping OK.
                        case EditorInfo.IME_ACTION_DONE:
                            onOkClick();
                            break;
                    }
                    return handled;
                }
            });

            forgetButton.setThemeColor(themeColor);
            forgetButton.setText(R.string.login_forget_password);
            addExclusiveClickableView(forgetButton, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Opens the reset-password fragment for the same content id on top of this
                    // one.
                    addFragment(LoginResetPasswordFragment.newInstance(contentId), true);
                }
            });

            // OK starts disabled; updateLoginButton enables it once both fields have text.
            okButton.setEnabled(false);
        }
        else
        {
            loginEditTextView.setVisibility(View.GONE);
            loginPasswordEditTextView.setVisibility(View.GONE);
            forgetButton.setVisibility(View.GONE);

            // Without its own fields, OK is enabled at once, and onOkClick sends the tap to
            // onOtherClick.
            okButton.setEnabled(true);
        }

        okButton.setText(R.string.login_button);

        skipButton = view.findViewById(R.id.login_skip);
        skipButton.setThemeColor(themeColor);
        // enableSkip takes priority over enableBack. With neither flag the button is INVISIBLE,
        // not GONE, so it still takes up space. Whatever its label, a tap always calls
        // onCancelClick.
        if (enableSkip)
        {
            skipButton.setText(R.string.login_skip);
            skipButton.setVisibility(View.VISIBLE);
        }
        else if (enableBack)
        {
            skipButton.setText(R.string.common_cancel);
            skipButton.setVisibility(View.VISIBLE);
        }
        else
        {
            skipButton.setText(R.string.common_cancel);
            skipButton.setVisibility(View.INVISIBLE);
        }
        addExclusiveClickableView(skipButton, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onCancelClick();
            }
        });

        // Three cases: Eventos with OpenID shows the other-service button in place of cancel; more
        // than one login method turns cancel into an "other service" link; otherwise cancel is
        // hidden but keeps its space.
        if (entity.base.isEventos() && entity.base.isOpenId())
        {
            cancelButton.setVisibility(View.GONE);
            otherButton.setVisibility(View.VISIBLE);
            otherButton.setText(R.string.login_other_service_button);
        }
        else if (entity.base.getMethodTypes().size() > 1)
        {
            // The base listener on cancelButton is removed first, so a tap opens the OpenID
            // fragment instead of the inherited cancel action.
            removeExclusiveClickableView(cancelButton);
            cancelButton.setText(getString(R.string.login_other_service));
            cancelButton.setVisibility(View.VISIBLE);
            addExclusiveClickableView(cancelButton, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onOpenIdLogin();
                }
            });
        }
        else
        {
            cancelButton.setVisibility(View.INVISIBLE);
        }

        // The register link shows only when the Eventos method is active and registration is
        // required.
        if (entity.base.isEventos() && entity.base.is_required_registration)
        {
            registerTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            registerTextView.setVisibility(View.GONE);
        }
    }

    private void updateLoginButton()
    {
        // Any character counts, whitespace included; real checks on content are left to
        // validationCheck.
        okButton.setEnabled(!loginPasswordEditTextView.getText().isEmpty() && !loginEditTextView.getText().isEmpty());
    }

    /**
     * Both fields are always checked, so both error texts can show at once, and a null error
     * clears an earlier message. For example, id "user" fails for lack of "@". The pair "a@b" and
     * "1234567" fails only on the password, since 7 is below the 8 to 32 range.
     */
    protected boolean validationCheck()
    {
        String loginId = loginEditTextView.getText();
        String password = loginPasswordEditTextView.getText();

        boolean valid = true;

        if (loginId.isEmpty() || !loginId.contains("@"))
        {
            valid = false;

            loginEditTextView.setErrorText(getString(R.string.login_email_address_error));
        }
        else
        {
            loginEditTextView.setErrorText(null);
        }

        if (password.isEmpty() || password.length() < 8 || password.length() > 32)
        {
            valid = false;

            loginPasswordEditTextView.setErrorText(getString(R.string.login_password_error));
        }
        else
        {
            loginPasswordEditTextView.setErrorText(null);
        }

        return valid;
    }

    @Override
    protected void onOkClick()
    {
        // Methods other than Eventos have no fields here, so OK starts the browser flow.
        if (!entity.base.isEventos())
        {
            onOtherClick();

            return;
        }

        if (!validationCheck())
            return;

        // The progress overlay is hidden by every failure listener and by the profile branch of
        // getPersonalSuccess. On the finish branch it stays until the fragment closes.
        setFullScreenProgressVisible(true);

        final String loginId = loginEditTextView.getText();
        final String password = loginPasswordEditTextView.getText();

        // The method is passed as the enum constant's name string.
        LoginAccountAuthorizationApi api = new LoginAccountAuthorizationApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId, password);
        api.setSuccessListener(new ApiV2Manager.SuccessListener()
        {
            @Override
            public void onSuccess(Object o)
            {
                LoginAccountAuthorizationApi.ResponseData response = (LoginAccountAuthorizationApi.ResponseData) o;
                final LoginAccount loginAccount = LoginAccount.getInstance(getActivity(), isPortal);
                // The tokens are stored before getAccountData runs. getPersonalFailure deletes
                // them again if the fetch fails.
                loginAccount.setAccount(loginId, response.access_token, response.refresh_token, LoginEntity.MethodType.Eventos);
                loginAccount.getAccountData(new LoginAccount.GetAccountDataListener()
                {
                    @Override
                    public void onSuccess()
                    {
                        getPersonalSuccess();
                    }

                    @Override
                    public void onFailure()
                    {
                        setFullScreenProgressVisible(false);

                        getPersonalFailure();
                    }

                    @Override
                    public void reLogin()
                    {
                        // A re-login request from the account fetch is passed to this fragment's
                        // inherited reLogin.
                        LoginFragment.this.reLogin();
                    }
                });
            }
        });
        // A request that fails for lack of a connection gets a connection-error dialog instead of
        // field errors.
        api.setOfflineListener(new ApiV2Manager.FailureListener()
        {
            @Override
            public void onFailure(ApiV2Responce.Error error)
            {
                setFullScreenProgressVisible(false);

                displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                    getContext().getResources().getString(R.string.common_connection_error_message));
            }
        });
        // A 422 response puts per-field messages under each input; a null message clears that
        // field's error. A general "auth_information" message gets its own dialog. The generic
        // dialog appears only when none of the API's known error keys are present, so known field
        // errors show inline only.
        api.setFailureListener422(new ApiV2Manager.FailureListener()
        {
            @Override
            public void onFailure(ApiV2Responce.Error error)
            {
                setFullScreenProgressVisible(false);

                loginEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.account"));
                loginPasswordEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.password"));

                String errorMessage = error.getFirstErrorMessage("auth_information");
                if (errorMessage != null)
                {
                    displaySimpleDialog("", errorMessage);
                }
                else if (!error.isExistKeys(LoginAccountAuthorizationApi.ERROR_KEYS))
                {
                    displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            }
        });
        // Any other failure shows the generic data-acquisition dialog.
        api.setFailureListener(new ApiV2Manager.FailureListener()
        {
            @Override
            public void onFailure(ApiV2Responce.Error error)
            {
                setFullScreenProgressVisible(false);

                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                    getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        });
        api.send();
    }

    protected void onOpenIdLogin()
    {
        // The OpenID fragment is created with the skip flag off and the back flag on.
        addFragment(LoginOpenIdFragment.newInstance(contentId, false, true), true);
    }

    @Override
    protected void onCancelClick()
    {
        // Skip, cancel and the back key all end here.
        finish(Activity.RESULT_CANCELED);
    }

    /**
     * Only a URI whose host is "set_token" is treated as the login callback. Its accessToken,
     * refreshToken and state query parameters go to openIdComplete, which checks them.
     */
    public void onNewIntent(Intent intent)
    {
        Uri url = intent.getData();
        String domain = url.getHost();
        if (domain == null)
        {
            // not login callback url
            return;
        }
        switch (domain)
        {
            case "set_token":
                String accessToken = url.getQueryParameter("accessToken");
                String refreshToken = url.getQueryParameter("refreshToken");
                String openIdState = url.getQueryParameter("state");
                openIdComplete(accessToken, refreshToken, openIdState);
                break;
            default:
                // not login callback url
        }
    }

    @Override
    protected void onOtherClick()
    {
        // Host name, current event id, language code and app type are all sent to the web login
        // page as query parameters.
        String host = TrayPreference.getHostname(getContext());
        int pageId = TrayPreference.getCurrentEventId(getContext());
        String locale = EVLanguage.getLanguageConfigurationWithTray(getContext()).code;
        String app_type = ApplicationController.getInstance().isPortalApps() ? "Portal" : "Event";
        // A fresh 64-character alphanumeric value from SecureRandom replaces the old one on every
        // launch, so only a callback from the latest launch can match.
        this.state = RandomStringUtils.random(64, 0, 0, true, true, null, new SecureRandom());

        Uri url;

        // The portal URL leaves out eventId; both URLs carry the same fixed portalId literal and
        // pass through URLBuilder.backendUrl.
        if (isPortal)
        {
            url = Uri.parse(jp.co.calsazo.eventos.common.URLBuilder.backendUrl(String.format("https://auth-web.sample-host.example/?hostname=%s&portalId=%s&isApplication=true&language=%s&state=%s&appType=%s", host, "243", locale, state, app_type)));
        }
        else
        {
            url = Uri.parse(jp.co.calsazo.eventos.common.URLBuilder.backendUrl(String.format("https://auth-web.sample-host.example/?hostname=%s&portalId=%s&eventId=%s&isApplication=true&language=%s&state=%s&appType=%s", host, "243", pageId, locale, state, app_type)));
        }

        try
        {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    .build();
            // The tab is tried first with the Chrome package pinned. If that launch throws, for
            // example because no activity can handle it, it is retried without a package. If that
            // also fails, a no-browser dialog is shown.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(getContext(), url);
        }
        catch (Exception e)
        {
            DebugLog.d(TAG, "chrome open error", e);

            try
            {
                CustomTabsIntent customTabsIntent2 = new CustomTabsIntent.Builder()
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        .build();
                customTabsIntent2.launchUrl(getContext(), url);
            } catch (Exception e2) {
                DebugLog.d(TAG, "browser open error", e2);

                displaySimpleDialog("", getString(R.string.login_not_found_browser));
            }
        }
    }

    protected void openIdComplete(final String accessToken, final String refreshToken, String openIdState)
    {
        // A callback missing any of the three values is ignored silently, with no progress overlay
        // or dialog.
        if (StringUtil.nullOrEmpty(accessToken) || StringUtil.nullOrEmpty(refreshToken) || StringUtil.nullOrEmpty(openIdState))
            return;

        // The state must equal the value made by onOtherClick; a stale or foreign state is ignored
        // silently.
        if (!openIdState.equals(state))
            return;

        setFullScreenProgressVisible(true);

        final LoginAccount loginAccount = LoginAccount.getInstance(getActivity(), isPortal);
        // The access token is sent to the connection API first, and tokens are stored only after
        // that call succeeds.
        LoginAccountConnectionApi getSessionApi = new LoginAccountConnectionApi(accessToken, isPortal);
        getSessionApi.setSuccessListener(new ApiV2Manager.SuccessListener()
        {
            @Override
            public void onSuccess(Object response)
            {
                // OpenID logins have no login id here, so an empty string is stored with the
                // tokens.
                loginAccount.setAccount("", accessToken, refreshToken, LoginEntity.MethodType.OpenId);
                loginAccount.getAccountData(new LoginAccount.GetAccountDataListener()
                {
                    @Override
                    public void onSuccess()
                    {
                        getPersonalSuccess();
                    }

                    @Override
                    public void onFailure()
                    {
                        setFullScreenProgressVisible(false);

                        getPersonalFailure();
                    }

                    @Override
                    public void reLogin()
                    {
                        LoginFragment.this.reLogin();
                    }
                });
            }
        });
        // Only a general failure listener is set here, unlike onOkClick, which also sets offline
        // and 422 listeners.
        getSessionApi.setFailureListener(new ApiV2Manager.FailureListener()
        {
            @Override
            public void onFailure(ApiV2Responce.Error error)
            {
                setFullScreenProgressVisible(false);

                    displaySimpleDialog(getResources().getString(R.string.common_data_acquisition_failed),
                            getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        });
        getSessionApi.send();
    }

    @Override
    protected void onRegisterClick()
    {
        addFragment(LoginRegisterFragment.newInstance(contentId), true);
    }

    protected void getPersonalSuccess()
    {
        // needProfile is inherited. When it is true, the overlay is hidden and the portal or event
        // profile page opens with the flag true; otherwise the screen finishes with RESULT_OK.
        if (needProfile())
        {
            setFullScreenProgressVisible(false);

            if (isPortal)
            {
                portalPageChange(new PortalProfilePageInfo(true));
            }
            else
            {
                pageChange(new ProfilePageInfo(true));
            }
        }
        else
        {
            finish(Activity.RESULT_OK);
        }
    }

    protected void getPersonalFailure()
    {
        // Deletes the account that setAccount just stored, so a failed data fetch does not leave
        // the saved tokens in place.
        LoginAccount loginAccount = LoginAccount.getInstance(getActivity(), isPortal);
        loginAccount.deleteAccount();

        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
    }
}
