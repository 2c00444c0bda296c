/*
 * Base for fragments shown after a menu tap. onCreate reads the module and content ids, records
 * the current screen with a title from the portal or event content worker, unlocks the screen and
 * caches the theme color. onCreateView inflates a shared layout holding a title bar and
 * contentsArea, into which subclasses inflate their own content. It then opens any pending deep
 * page as a modal and shows the ad area when ads exist.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.worker.AdvertiseWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;

/**
 * メニュータップ後に表示されるFragmentの基底クラス
 * BaseFragment の機能に加え、以下の機能を実装する
 * ・ TitlebarやAdsなどの共通UIコンポーネントの設定
 * ・ 下層画面の遷移設定
 */
public abstract class ContentsBaseFragment extends BaseFragment {
    private static final String TAG = ContentsBaseFragment.class.getSimpleName();
    /**
     * Argument holding the content id; onCreate falls back to -1 when it is absent.
     */
    public static final String ARGS_KEY_CONTENT_ID = "content_id";
    public static final String ARGS_KEY_REGISTER = "ARGS_KEY_REGISTER";

    /**
     * Created by onCreateView; subclasses must call super.onCreateView before inflating into it.
     */
    protected RelativeLayout contentsArea;
    // 　ModuleId
    protected int moduleId;
    // ContentId
    protected int contentId;
    protected ThemeColor themeColor;
    protected List<AdvertiseModel.Contents> advertiseList;
    /**
     * When true, the attach title methods use the widget title instead of the normal title.
     */
    public boolean isSourceDigest = false;
    protected int advertiseContentId; // 広告のクリックされたコンテンツID
    protected boolean adsDisplay; // 広告の表示
    protected PageInfo deepPageInfo = null;        // 初期表示時に遷移するページ情報
    protected View view;

    /**
     * deepPageInfo を設定する。初期表示時に pageChange が実行されるため
     * 該当のページから遷移を始める
     *
     * @param deepPageInfo
     */
    public void setDeepPageInfo(PageInfo deepPageInfo) {
        // Takes effect only if set before onCreateView, which consumes the page and then clears
        // it.
        this.deepPageInfo = deepPageInfo;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the shared manager singleton so it can dispatch them.
        PermissionRequestManager.getInstance().handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // moduleId and contentId are filled only when arguments exist; otherwise they stay 0.
            moduleId = getModuleId();
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            // The screen is named by the concrete class; its title comes from the worker matching
            // the host's isPortal, and nothing is recorded for other hosts.
            if ((getActivity() instanceof BaseActivity)) {
                if (((BaseActivity) getActivity()).isPortal) {
                    PortalContentsInfoWorker worker = new PortalContentsInfoWorker();
                    ApplicationController.getInstance().setCurrentScreen(getActivity(), this.getClass().getName(), worker.getTitleById(contentId));
                } else {
                    ContentsInfoWorker worker = new ContentsInfoWorker();
                    ApplicationController.getInstance().setCurrentScreen(getActivity(), this.getClass().getName(), worker.getTitleById(contentId));
                }

            }
        }
        // Every content fragment clears the screen lock as it is created.
        setScreenLock(false);
        // Cached for subclasses; onCreateView calls getThemeColor again rather than reading this
        // field.
        themeColor = getThemeColor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contents_base, null);
        TitleBar titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        setTitleBar(titleBar);
        contentsArea = (RelativeLayout) view.findViewById(R.id.content_area);
        if (getThemeColor() != null) {
            contentsArea.setBackgroundColor(getThemeColor().bgColor);
        }
        // The deep page opens once, as a modal, and is cleared so a recreated view does not open
        // it again.
        if (deepPageInfo != null) {
            pageChange(deepPageInfo, ViewInfo.SHOW_TYPE_MODAL);
            deepPageInfo = null;
        }
        // Requests the ads shown; setAdsDisplay still hides them when there is nothing to show.
        setAdsDisplay(true);

        return view;
    }

    /**
     * 画面遷移を行う
     *
     * @param pageInfo 遷移先のページ情報
     */
    private void onClickAdsSlider(PageInfo pageInfo) {
        pageChange(pageInfo);
    }


    /**
     * 広告表示・非表示
     *
     * @param visible true：visible
     */
    public void setAdsDisplay(boolean visible) {
        Activity activity = getActivity();
        // The ad area belongs to the activity layout, not this fragment; if the activity has none,
        // nothing happens.
        RelativeLayout leyout_ad_area = (RelativeLayout) activity.findViewById(R.id.layout_ad_area);
        int visiblty = visible ? View.VISIBLE : View.GONE;
        if (leyout_ad_area != null) {
            AdvertiseWorker advertiseWorker = new AdvertiseWorker();
            final AdvertiseModel model = advertiseWorker.getAll();
            // The requested visibility applies only when the ad model is enabled and has at least
            // one content; in every other case the area is hidden.
            if (model != null && model.enable && model.contents != null && model.contents.size() != 0) {
                leyout_ad_area.setVisibility(visiblty);
            } else {
                leyout_ad_area.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 画面ロック
     */
    public void setScreenLock(boolean flag) {
        // Does nothing unless the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.screenLock(flag);
        }
    }

    /**
     * 多重ロック
     */
    public void multipleHitsLock() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.multipleHitsLock();
        }
    }

    /**
     * Titleにコンテンツ情報のタイトルを付ける
     *
     * @param contentInfoId
     */
    public void attachEventContentInfoTitle(int contentInfoId) {
        // Reads titles from the event content worker; attachPortalContentInfoTitle reads them from
        // the portal worker.
        ContentsInfoWorker worker = new ContentsInfoWorker();
        if (isSourceDigest) {
            getTitleBar().setTitle(worker.getWidgetTitleById(contentInfoId));
            return;
        }
        getTitleBar().setTitle(worker.getTitleById(contentInfoId));
    }

    public void attachPortalContentInfoTitle(int contentInfoId) {
        PortalContentsInfoWorker worker = new PortalContentsInfoWorker();
        if (isSourceDigest) {
            getTitleBar().setTitle(worker.getWidgetTitleById(contentInfoId));
            return;
        }
        getTitleBar().setTitle(worker.getTitleById(contentInfoId));
    }

    /**
     * Supplies the module id stored in moduleId during onCreate.
     */
    abstract protected int getModuleId();
}
