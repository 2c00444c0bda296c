/*
 * Shared base for login screens. It inflates the common login layout, loads the login settings
 * entity from the portal or event store according to the host activity, and themes the OK, cancel,
 * other-method and register controls. All clicks on those controls pass through one dispatcher
 * that ignores further taps for one second. Subclasses override the on…Click hooks and end the
 * flow with finish, which either returns a result to the caller or launches the pending next
 * intent.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

/**
 * ログインフラグメント基底クラス
 */
public class BaseLoginFragment extends ContentsBaseFragment implements View.OnClickListener {

    /**
     * Loaded in onCreateView and read by initView, finish and visibleTitleBar, so those methods
     * need the view to have been created first.
     */
    protected LoginEntity entity;

    /** @return イベント用、ポータル用のログインモジュールID */
    @Override
    protected int getModuleId() {
        return isPortal ? 20 : 48;
    }

    /**
     * Set in onAttach, which runs before onCreateView, so the choice of portal or event worker and
     * file loader depends on it being set there.
     */
    protected boolean isPortal;

    protected FrameLayout mainLayout;
    protected ImageView backgroundImageView;

    protected RoundButton okButton;
    protected LinkButton cancelButton;
    protected RoundButton otherButton;

    protected TextView registerTextView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads copy the activity's portal flag, so the flag is set whichever
        // one the framework calls.
        if(activity instanceof BaseActivity)
            isPortal = ((BaseActivity)activity).isPortal;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            isPortal = ((BaseActivity)context).isPortal;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The login content goes into contentsArea inside the parent's view, so the parent's
        // onCreateView must run first.
        inflater.inflate(R.layout.content_login_base, contentsArea);
        getTitleBar().setVisibility(View.GONE);

        if (isPortal) {
            entity = new PortalLoginWorker().get();
        } else {
            // The entity is loaded before initView because initView reads entity.base.image.
            entity = new LoginWorker().get();
        }

        initView(view);

        return view;
    }

    private void initView(View view) {

        // ログイン画面ベース部分
        View baseLayout = view.findViewById(R.id.login_base_layout);
        baseLayout.setBackgroundColor(themeColor.background.base);
        // With sound effects disabled, a tap on the background only hides the keyboard and makes
        // no click sound.
        baseLayout.setSoundEffectsEnabled(false);
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hide(((BaseActivity)getActivity()));
            }
        });

        mainLayout = (FrameLayout) view.findViewById(R.id.login_main_layout);

        // 背景ImageView
        backgroundImageView = (ImageView) view.findViewById(R.id.login_background_image_view);

        FileLoader fileLoader = isPortal ? new PortalFileLoader() : new EventFileLoader();

        // The background image is loaded only when the entity has one; otherwise the view stays
        // empty.
        if (entity.base.image != null) {
            fileLoader.loadServiceImage(entity.base.image.file, backgroundImageView);
        }

        // OKボタン
        okButton = (RoundButton) view.findViewById(R.id.login_ok_button);
        okButton.setThemeColor(themeColor);
        addExclusiveClickableView(okButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClick();
            }
        });

        // キャンセルボタン
        cancelButton = (LinkButton) view.findViewById(R.id.login_cancel_button);
        cancelButton.setThemeColor(themeColor);
        addExclusiveClickableView(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClick();
            }
        });

        // その他の方法でログインボタン
        otherButton = (RoundButton) view.findViewById(R.id.login_other_button);
        otherButton.setColor(themeColor.sub.text, themeColor.sub.base, themeColor.sub.subColor);
        addExclusiveClickableView(otherButton, new View.OnClickListener() {
            public void onClick(View v) {
                onOtherClick();
            }
        });

        // 新規登録テキスト
        registerTextView = (TextView) view.findViewById(R.id.login_register_text_view);
        String registerMessage = getString(R.string.login_register_message);
        // Masking with 0xFFFFFF drops the alpha byte. For example, a color of 0xFF3366CC becomes
        // "#3366CC".
        String registerColor = String.format("#%06X", 0xFFFFFF & themeColor.main.base);
        String registerKeyword = getString(R.string.login_new_registration).toLowerCase();
        // Only the lower-cased keyword is wrapped in a font tag. If the message does not contain
        // the keyword in exactly that form, the text is shown uncolored.
        String message = registerMessage.replace(registerKeyword, String.format("<font color=%s>%s</font>", registerColor, registerKeyword));
        registerTextView.setText(Html.fromHtml(message));
        registerTextView.setTextColor(themeColor.background.text);
        registerTextView.setBackgroundColor(this.getResources().getColor(R.color.login_register_background));
        addExclusiveClickableView(registerTextView, new View.OnClickListener() {
            public void onClick(View v) {
                onRegisterClick();
            }
        });
    }

    public void removeMarginMainLayout(){
        // メインレイアウトのマージンを外す
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mainLayout.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.matchConstraintMaxWidth = 0;
        mainLayout.setLayoutParams(params);
        // requestLayout is needed so that the changed margins are measured again, not just
        // redrawn.
        mainLayout.invalidate();
        mainLayout.requestLayout();
    }

    /**
     * OKボタンクリック
     */
    protected void onOkClick() {

    }

    /**
     * キャンセルボタンクリック
     */
    protected void onCancelClick() {

    }

    /**
     * その他の方法でログインボタンクリック
     */
    protected void onOtherClick() {

    }

    /**
     * 新規登録リンククリック
     */
    protected void onRegisterClick() {

    }

    private boolean isExecuting = false;
    private Handler handler = new Handler();

    @Override
    public void onClick(View view) {
        // One lock is shared by all registered views. For example, if OK is tapped at 0 ms, a
        // cancel tap at 500 ms is ignored and a tap at 1100 ms is handled.
        if (isExecuting) return;

        // The lock is taken before the lookup, so even a view with no stored listener starts the
        // one-second block.
        isExecuting = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);

        if (onClickListenerHashMap.containsKey(view)) {
            onClickListenerHashMap.get(view).onClick(view);
        }
    }

    /**
     * Maps each registered view to its real listener, since the view itself has this fragment as
     * its listener.
     */
    private HashMap<View, View.OnClickListener> onClickListenerHashMap = new HashMap<>();

    public void addExclusiveClickableView(View view, View.OnClickListener onClickListener) {
        // Registering the same view again replaces its stored listener.
        view.setOnClickListener(this);
        onClickListenerHashMap.put(view, onClickListener);
    }

    public void removeExclusiveClickableView(View view) {
        if (onClickListenerHashMap.containsKey(view)) {
            // Only the map entry is removed. The view still calls this fragment on click, so a tap
            // still takes the lock but dispatches nothing.
            onClickListenerHashMap.remove(view);
        }
    }

    protected boolean needProfile() {
        // Equivalent to moduleEnabled && (account requires a profile || (share settings exist &&
        // no personal profile exists)). For example, with the module enabled, no requirement,
        // share settings present and no profile, the result is true.
        if (isPortal) {
            boolean profileEnabled = new PortalContentModulesWorker().isExistModule(22);
            return (profileEnabled && LoginAccount.getInstance(getContext(), isPortal).isProfileRequired()) || (profileEnabled && new PortalProfileShareWorker().isExist() && !new PortalPersonalProfileWorker().isExist(true));
        } else {
            boolean profileEnabled = new ContentModulesWorker().isExistModule(49);
            return (profileEnabled && LoginAccount.getInstance(getContext(), isPortal).isProfileRequired()) || (profileEnabled && new ProfileShareWorker().isExist() && !new PersonalProfileWorker().isExist(true));
        }
    }

    protected Intent getNextIntent() {
        FragmentActivity act = getActivity();
        // A next intent exists only when the host is a LoginActivity; otherwise the result is
        // null.
        if (act instanceof LoginActivity) {
            return ((LoginActivity) act).nextIntent;
        }
        return null;
    }

    protected void finish(int result) {
        Intent nextIntent = getNextIntent();
        // Without a next intent, the result code is returned to the caller.
        if (nextIntent == null) {
            getActivity().setResult(result);
        } else if (result == Activity.RESULT_OK || entity.base.is_enabled_skip_at_startup) {
            nextIntent.putExtra("INTENT_KEY_LOGIN_PASS", true);
            getActivity().startActivity(nextIntent);
        }
        getActivity().finish();
    }

    protected void visibleTitleBar(String title) {
        // The title bar is shown only when more than one login method is available.
        if (entity.base.getMethodTypes().size() > 1) {
            getTitleBar().setVisibility(View.VISIBLE);
            getTitleBar().setTitle(title);
            getTitleBar().setCloseButtonVisible(false);
        }
    }

}
