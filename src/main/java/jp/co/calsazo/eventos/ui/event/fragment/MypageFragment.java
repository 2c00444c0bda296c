/*
 * Fills in the hooks of the base my-page screen. Login state is read from LoginAccount and profile
 * presence from the local profile share store. The actions open the login activity to change the
 * mail address or password, the profile page, or a credit card web page. The title is set once the
 * base view exists. The credit entry is reported as hidden, although updateCredit still builds its
 * page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.page.event.EVWebPageInfo;
import jp.co.calsazo.eventos.page.event.LoginPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseMypageFragment;

/**
 * マイページ
 */
public class MypageFragment extends BaseMypageFragment {

    /**
     * インスタンス生成
     *
     * @param contentId コンテンツID
     * @return MypageFragment
     */
    public static MypageFragment newInstance(int contentId) {
        MypageFragment fragment = new MypageFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // タイトルセット
        ContentsInfoWorker infoWorker = new ContentsInfoWorker();
        getTitleBar().setTitle(infoWorker.getTitleById(contentId));

        return view;
    }

    @Override
    protected boolean isEventosLoggedIn() {
        // Both login checks read the same LoginAccount instance, passing false in each case.
        return LoginAccount.getInstance(getActivity(), false).isEventosLoggedIn();
    }

    @Override
    protected boolean isLoggedIn() {
        return LoginAccount.getInstance(getActivity(), false).isLoggedIn();
    }

    @Override
    protected boolean isExistProfile() {
        ProfileShareWorker profileShareWorker = new ProfileShareWorker();
        // True when the local profile share store reports existing data.
        return profileShareWorker.isExist();
    }

    @Override
    protected boolean isCreditVisible() {
        return false;
    }

    @Override
    protected void updateMailAddress() {
        Intent i = new Intent(getActivity().getApplication(), LoginActivity.class);
        // The page type selects the mail address flow. The intent carries the page info with its
        // module and content IDs and the portal flag off. It starts with request code 1, the same
        // code as updatePassword, so the code alone cannot tell the two results apart.
        PageInfo info = new LoginPageInfo(LoginPageInfo.LoginPageType.ChangeMailAddress, true, true);
        i.putExtra("INTENT_KEY_IS_PORTAL", false);
        i.putExtra("INTENT_KEY_ROOT_MODULE_ID", info.moduleId);
        i.putExtra("INTENT_KEY_ROOT_CONTENT_ID", info.contentId);
        i.putExtra("INTENT_KEY_LINK_INFO", info);
        startActivityForResult(i, 1);
    }

    @Override
    protected void updatePassword() {
        Intent i = new Intent(getActivity().getApplication(), LoginActivity.class);
        // Identical to updateMailAddress apart from the ChangePassword page type.
        PageInfo info = new LoginPageInfo(LoginPageInfo.LoginPageType.ChangePassword, true, true);
        i.putExtra("INTENT_KEY_IS_PORTAL", false);
        i.putExtra("INTENT_KEY_ROOT_MODULE_ID", info.moduleId);
        i.putExtra("INTENT_KEY_ROOT_CONTENT_ID", info.contentId);
        i.putExtra("INTENT_KEY_LINK_INFO", info);
        startActivityForResult(i, 1);
    }

    @Override
    protected void updateProfile() {
        ProfilePageInfo pageInfo = new ProfilePageInfo(false);
        pageChange(pageInfo);
    }

    @Override
    protected void updateCredit() {
        // The event ID and language are read from tray preferences when the action runs, not when
        // the fragment is created.
        int eventId = TrayPreference.getCurrentEventId(getContext());
        EVLanguage language =
                EVLanguage.getLanguageConfigurationWithTray(getContext());
        // String.format fills the URL constant's placeholders in order with "243", the current
        // event ID and the language code.
        String url = String.format(URLBuilder.WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_URL,
                                   "243",
                                   eventId,
                                   language.code);
        // Module ID 49 matches getModuleId; the page title is the credit card management string.
        EVWebPageInfo pageInfo = new EVWebPageInfo(49,
                                                   contentId,
                                                   url,
                                                   getResources().getString(R.string.mypage_management_credit_card));
        pageChange(pageInfo);
    }

    @Override
    protected int getModuleId() {
        return 49;
    }
}
