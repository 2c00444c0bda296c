/*
 * Shows a themed list of portal events picked by a stored condition for one content id.
 * onCreateView nests the list layout inside contentsArea and calls initView. initView reads the
 * list settings row from the DB, sets the title, builds the adapter with per-column visibility
 * flags, then starts a RenewPortalEvents run whose finish callback reloads the rows. The fragment
 * is registered on EventBus from onCreate to onDestroy, and it reloads the rows whenever a
 * LoginAccount.OnUpdatePortalPersonal event arrives. The adapter and listEntity fields are shared
 * by initView, the renew callback and the event handler.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalConditionalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ポータル>イベント一覧（条件）
 */
public class PortalConditionalEventFragment extends ContentsBaseFragment {

    /** ログ出力用タグ */
    private static final String TAG = PortalConditionalEventFragment.class.getSimpleName();

    // regionフィールド
    /** イベント一覧のリストアダプタ */
    private PortalEventListAdapter adapter;
    /** イベント一覧の設定値 */
    private PortalConditionalEventListEntity listEntity;
    // endregion

    /**
     * newInstance
     *
     * @param contentId 表示するコンテンツのcontents_info_id
     * @return PortalConditionalEventFragment
     */
    public static PortalConditionalEventFragment newInstance(int contentId) {
        PortalConditionalEventFragment fragment = new PortalConditionalEventFragment();
        Bundle bundle = new Bundle();
        // The id goes into the arguments bundle rather than a field, so the framework keeps it if
        // it re-creates the fragment.
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    // region override
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);

        // Registration here is paired with unregister in onDestroy. Without that pairing the bus
        // would keep delivering update events to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The list layout is inflated without a parent and added to contentsArea. The view handed
        // back to the framework is the base class view, not rootView.
        View rootView = inflater.inflate(R.layout.content_portal_event_list, null);
        contentsArea.addView(rootView);

        initView(view);

        return view;
    }

    @Override
    protected int getModuleId() {
        return 23;
    }
    // endregion

    // region protected method
    protected void initView(final View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        // DBからコンテンツの設定値を取得
        PortalConditionalEventWorker tableWorker = new PortalConditionalEventWorker();
        // listEntity can be null here; in that case only the title is set and the list is not
        // built.
        listEntity = tableWorker.getListByContentId(contentId);

        // タイトルバーの表示設定
        if(null != listEntity && !StringUtil.nullOrEmpty(listEntity.title)) {
            // 固有のタイトルが設定されている場合
            getTitleBar().setTitle(listEntity.title);
        }
        else {
            // 固有タイトルが未設定の場合
            if(isSourceDigest) {
                // When the screen was opened from a digest, the widget title of the content is
                // shown instead of its normal title.
                getTitleBar().setTitle(new PortalContentsInfoWorker().getWidgetTitleById(contentId));
            }
            else {
                getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(contentId));
            }
        }

        if(null == listEntity) {
            return;
        }

        // 一覧に表示するイベント情報をDBから取得
        List<PortalEventEntity> eventList = new PortalEventWorker().getConditionalEvent(contentId, 0, listEntity.getOrderType());

        // The visibility setters each return the adapter, so the whole chain yields the configured
        // adapter that is stored in the field.
        adapter = new PortalEventListAdapter(
                        getContext(),
                        R.layout.row_portal_event_list,
                        eventList)
                .setNameVisible(listEntity.name_visible)
                .setExplanationVisible(listEntity.explanation_visible)
                .setHoldingPeriodVisible(listEntity.holding_period_visible)
                .setThumbnailVisible(listEntity.thumbnail_visible);

        ListView list = view.findViewById(R.id.portal_event_listview);
        // The divider is tinted with the theme text color at 20% alpha, so it stays visible on the
        // themed background.
        list.getDivider().setTint(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);

        // イベント情報を更新
        RenewPortalEvents renew;
        renew = new RenewPortalEvents();
        // When the renew finishes, the list is queried again with the same arguments as the first
        // query, so the rows show the refreshed data.
        renew.renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                adapter.setItems(new PortalEventWorker().getConditionalEvent(contentId, 0, listEntity.getOrderType()));
            }
        });
    }
    // endregion

    @Subscribe
    public void on(LoginAccount.OnUpdatePortalPersonal event) {
        // adapter is only assigned after listEntity passed its null check in initView. Testing
        // adapter therefore also keeps the listEntity.getOrderType() call from running when no
        // settings row was found.
        if(null != adapter) {
            adapter.setItems(new PortalEventWorker().getConditionalEvent(contentId, 0, listEntity.getOrderType()));
        }
    }


}
