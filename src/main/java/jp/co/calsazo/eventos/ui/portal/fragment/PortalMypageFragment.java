/*
 * Portal variant of the shared my-page screen that fills in the hooks of BaseMypageFragment with
 * portal workers and login state. onCreateView titles the screen from the stored contents info,
 * and credit display and credit updates are switched off. The mail address and password actions
 * open LoginActivity on a portal login page, while the profile action stays inside the portal.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseMypageFragment;

/**
 * ポータル：マイページ
 */
public class PortalMypageFragment extends BaseMypageFragment {

    public static PortalMypageFragment newInstance(int contentId) {
        PortalMypageFragment fragment = new PortalMypageFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView has built the view; the title is looked up by this
        // fragment's content id.
        String title = new PortalContentsInfoWorker().getTitleById(this.contentId);
        this.getTitleBar().setTitle(title);
        return view;
    }

    @Override
    protected int getModuleId() {
        return 22;
    }

    @Override
    protected boolean isEventosLoggedIn() {
        // Both login checks go through LoginAccount.getInstance with true as the second argument;
        // this one passes the activity, while isLoggedIn passes the context.
        return LoginAccount.getInstance(getActivity(), true).isEventosLoggedIn();
    }

    @Override
    protected boolean isLoggedIn() {
        return LoginAccount.getInstance(getContext(), true).isLoggedIn();
    }

    @Override
    protected boolean isCreditVisible() {
        // マイページ画面上ではクレジット部分は非表示にする
        return false;
    }

    @Override
    protected boolean isExistProfile() {
        // Whether a profile exists is decided by the portal profile share worker, not by the login
        // account.
        return new PortalProfileShareWorker().isExist();
    }

    @Override
    protected void updateCredit() {
        // マイページ画面上ではクレジットは更新しない
    }

    @Override
    protected void updateMailAddress() {
        // Mail address and password changes build the same intent and differ only in
        // LoginPageType; the root module and content ids come from the page info, which is also
        // passed whole, and both use request code 1.
        Intent intent = new Intent(getActivity().getApplication(), LoginActivity.class);
        PageInfo info = new PortalLoginPageInfo(PortalLoginPageInfo.LoginPageType.ChangeMailAddress, true, true);
        intent.putExtra("INTENT_KEY_IS_PORTAL", true);
        intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", info.moduleId);
        intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", info.contentId);
        intent.putExtra("INTENT_KEY_LINK_INFO", info);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void updatePassword() {
        Intent intent = new Intent(getActivity().getApplication(), LoginActivity.class);
        PageInfo info = new PortalLoginPageInfo(PortalLoginPageInfo.LoginPageType.ChangePassword, true, true);
        intent.putExtra("INTENT_KEY_IS_PORTAL", true);
        intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", info.moduleId);
        intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", info.contentId);
        intent.putExtra("INTENT_KEY_LINK_INFO", info);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void updateProfile() {
        // Profile editing moves within the portal through portalPageChange instead of starting a
        // new activity.
        portalPageChange(new PortalProfilePageInfo(false));
    }

}
