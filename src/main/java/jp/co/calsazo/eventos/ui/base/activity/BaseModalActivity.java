/*
 * Base for modal screens that show one root fragment. onCreate reads the root target from the
 * launching intent, then initView turns it into a PageInfo or PortalPageInfo and attaches it.
 * Subclasses must set activityViewId and isPortal before calling super.onCreate, since the layout
 * is set and the intent parsed there. A descriptor passed under INTENT_KEY_LINK_INFO is reused as
 * is; otherwise one is rebuilt from the root URL or from the root module and content ids. The
 * chosen content id then drives the title key and the login lock check.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;

/**
 * 項目リストの下から表示されるようなモーダルのActivityです。
 */
public abstract class BaseModalActivity extends BaseActivity {
    /**
     * Layout resource passed to setContentView in onCreate; the subclass must set it first.
     */
    protected int activityViewId; // アクティビティ表示用のレイアウト定義

    // URL表示時に引用を表示するかどうか
    protected boolean isUrlSourceDigest;

    protected PageInfo pageInfo = null;
    protected PortalPageInfo portalPageInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // モーダル表示ビュー設定
        super.onCreate(savedInstanceState);
        setContentView(activityViewId);

        Intent intent = getIntent();

        rootTitleViewType = TitleBar.RootFragmentViewType.VisibleClose; // モーダルでは強制

        rootIsUrl = intent.getBooleanExtra("INTENT_KEY_ROOT_IS_URL", false);
        if (rootIsUrl) { // Activity遷移中でパラメータを渡す場合があるURL

            rootUrl = intent.getStringExtra("INTENT_KEY_ROOT_URL");
            isUrlSourceDigest = intent.getBooleanExtra("INTENT_KEY_ROOT_IS_SOURCE_DIGEST", false);

        } else {
            // Both ids fall back to -1 when the extra is missing, the same value as
            // PortalPageInfo.INT_UNDEFINE.
            rootModuleId = intent.getIntExtra("INTENT_KEY_ROOT_MODULE_ID", -1);
            rootContentId = intent.getIntExtra("INTENT_KEY_ROOT_CONTENT_ID", -1);

            if(!isPortal) {
                // A missing extra gives null, which initView treats as a request to rebuild the
                // descriptor.
                pageInfo = (PageInfo) intent.getSerializableExtra("INTENT_KEY_LINK_INFO");
            }else{
                portalPageInfo = (PortalPageInfo) intent.getSerializableExtra("INTENT_KEY_LINK_INFO");
            }
        }

        initView();
    }

    /**
     * 画面にRootFragmentを反映
     */
    private void initView() {

        fragmentAttachedLayoutId = R.id.layout_fragment_container;
        fullFragmentLayoutId = R.id.layout_full_container;

        //pageinfoが渡されていない場合は再生成
        PageInfo pageInfo = null;
        PortalPageInfo portalPageInfo = null;
        String titleKey = null;
        // The URL branch of onCreate never fills these fields, so URL roots always take this
        // rebuild path.
        if(this.pageInfo == null && this.portalPageInfo == null){
            if(!isPortal) {
                //イベントモジュールの項目へ飛ぶ事への対応
                if(rootIsUrl){
                    pageInfo = PageInfo.getUrlInstance(true, rootUrl);
                    pageInfo.isSourceDigest = isUrlSourceDigest;
                }else{
                    pageInfo = new PageInfo(rootModuleId, rootContentId);
                }
                titleKey = String.valueOf(pageInfo.contentId);
            }else{
                if(rootIsUrl){
                    // A deep link URL can come back as a Contents target; any other URL becomes a
                    // web target with contentId -1, giving the title key "-1".
                    portalPageInfo = PortalPageInfo.getUrlInstance(true, rootUrl);
                    portalPageInfo.isSourceDigest = isUrlSourceDigest;
                }else{
                    portalPageInfo = new PortalPageInfo(rootModuleId, rootContentId);
                }
                titleKey = String.valueOf(portalPageInfo.contentId);
            }
        }else{
            if(!isPortal) {
                pageInfo = this.pageInfo;
                titleKey = String.valueOf(pageInfo.contentId);
            }else{
                portalPageInfo = this.portalPageInfo;
                titleKey = String.valueOf(portalPageInfo.contentId);
            }
        }

        setAdvertisement();

        // RootFragmentの追加
        if(!isPortal){
            resetRootFragment(pageInfo, titleKey);
        }else{
            resetRootFragment(portalPageInfo, titleKey);
        }

        if(!isPortal) {
            checkLoginLock(pageInfo.contentId, true);
        }else{
            checkLoginLock(portalPageInfo.contentId, true);
        }
    }
}
