/*
 * Portal top digest screen, built from content blocks by the base ContentBlockListFragment.
 * onCreate loads a PortalDigestModel for the content id, marks the fragment as a digest and
 * registers it on EventBus until onDestroy. getContentsBlockModel hands the model's block list to
 * the base class. initView shows the host activity's progress bar before the base builds the
 * blocks, and the GUI listener's finish hides it again. refresh runs on every resume and on each
 * personal-account update, refreshing all PortalWidgetBlockView children at once and again when
 * RenewPortalEvents finishes.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListFragment;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.db.portal.worker.PortalDigestWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalDigestModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetBlockView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ポータル>ポータルトップ・ポータルトップ（カレンダー）用のダイジェストFragmentクラス
 */
public class PortalDigestFragment extends ContentBlockListFragment {

    // regionフィールド
    /** ログ出力用タグ */
    private static String TAG = PortalDigestFragment.class.getSimpleName();

    private PortalDigestModel viewModel;
    // endregion

    /**
     * newInstance
     *
     * @return PortalDigestFragment
     */
    public static PortalDigestFragment newInstance(int contentId) {
        PortalDigestFragment fragment = new PortalDigestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    // region override
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is loaded in onCreate, before any view exists, because getContentsBlockModel
        // reads it while the base class builds the blocks.
        viewModel = new PortalDigestWorker().getDigest(contentId);
        isDigest = true;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(final View view) {
        contentsArea.setBackgroundColor(getThemeColor().window.base);

        // The finish callback is what hides the progress bar shown just below. Without it the bar
        // would stay visible after the blocks are built.
        setGuiListener(new guiThreadHandlerListener() {
            @Override
            public void start() {
                // nop
            }

            @Override
            public void finish() {
                setProgressVisibled(false);
            }
        });

        // The bar is shown before super.initView so that it covers the block building.
        setProgressVisibled(true);
        super.initView(view);
    }

    @Override
    protected List<ContentBlockModel> getContentsBlockModel() {
        return this.viewModel.contentsList;
    }

    /**
     * The cast requires moveTo to be a PortalPageInfo; any other PageInfo subtype would throw
     * ClassCastException.
     */
    @Override
    public void onClickLink(PageInfo moveTo, int contentId) {
        // The show type passed to the move is always SHOW_TYPE_MODAL, whatever contentId was given.
        this.portalPageChange((PortalPageInfo) moveTo, ViewInfo.SHOW_TYPE_MODAL);
    }

    @Override
    protected int getModuleId() {
        return 3;
    }
    // endregion


    /**
     * プログレスバーの表示を制御する
     *
     * @param visible 表示情報
     */
    public void setProgressVisibled(final boolean visible) {

        // Progress is only shown when the host is a PortalRootActivity. Under any other activity,
        // this call does nothing.
        if(getActivity() instanceof  PortalRootActivity) {
            ((PortalRootActivity)getActivity()).setProgressVisibled(visible);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume updates the widgets after returning from other screens.
        refresh();
    }

    @Subscribe
    public void on(LoginAccount.OnUpdatePortalPersonal event) {
        refresh();
    }

    private void refresh() {
        // view is the base class root. It must already exist, which holds in onResume because that
        // runs after onCreateView.
        final LinearLayout list = view.findViewById(R.id.block_list);
        RenewPortalEvents renew = new RenewPortalEvents();
        renew.renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                // The children are looked up again when the renew finishes, so the widgets redraw
                // with the renewed data.
                for(int i = 0; i< list.getChildCount(); i++) {
                    if(list.getChildAt(i) instanceof PortalWidgetBlockView) {
                        ((PortalWidgetBlockView)list.getChildAt(i)).refresh();
                        ((PortalWidgetBlockView)list.getChildAt(i)).resetMeasure();
                    }
                }
            }
        });
        // This first pass refreshes the widgets at once with the data already stored. The callback
        // above repeats it after the renew.
        for(int i=0; i<list.getChildCount(); i++) {
            if(list.getChildAt(i) instanceof PortalWidgetBlockView) {
                ((PortalWidgetBlockView)list.getChildAt(i)).refresh();
                ((PortalWidgetBlockView)list.getChildAt(i)).resetMeasure();
            }
        }
    }

}
