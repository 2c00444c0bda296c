/*
 * Lists the events from the browsing history, using a title and column visibility taken from the
 * settings row for the content id when one exists. The list is built even without a settings row;
 * in that case the adapter keeps its default column visibility and the title comes from the
 * content info. Tapping a row opens that event through moveEvent. The rows are reloaded when a
 * RenewPortalEvents run finishes and on every resume, each time from getEventBrowsingHistory(0).
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventBrowsingHistoryWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

/**
 * ポータル>閲覧履歴一覧
 */
public class PortalEventBrowsingHistoryFragment extends ContentsBaseFragment {

    // regionフィールド
    /** ログ出力用タグ */
    private static final String TAG = PortalEventBrowsingHistoryFragment.class.getSimpleName();
    /** イベント一覧アダプタ */
    private PortalEventListAdapter adapter;
    // endregion

    /**
     * newInstance
     *
     * @param contentId このページに割り当てられているcontentId
     * @return PortalEventBrowsingHistoryFragment
     */
    public static PortalEventBrowsingHistoryFragment newInstance(int contentId) {
        PortalEventBrowsingHistoryFragment fragment = new PortalEventBrowsingHistoryFragment();
        Bundle bundle = new Bundle();

        // The id goes into the arguments bundle so the framework keeps it if it re-creates the
        // fragment.
        bundle.putInt("content_id", contentId);

        fragment.setArguments(bundle);
        return fragment;
    }

    // region override
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.content_portal_event_list, null);
        // The list layout lives inside contentsArea, while the base class view is returned to the
        // framework.
        contentsArea.addView(rootView);
        initView(view);
        return view;
    }

    @Override
    protected int getModuleId() {
        return 18;
    }
    // endregion

    // region protected method
    protected void initView(final View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        // 一覧に表示するイベント情報をDBより取得
        final List<PortalEventEntity> eventList = new PortalEventWorker().getEventBrowsingHistory(0);

        // このコンテンツに関するContentsInfoInfoを取得
        PortalEventBrowsingHistoryListEntity listEntity
                = new PortalEventBrowsingHistoryWorker().getListByContentId(contentId);
        // The settings title is used only if a row exists and its title is non-null and non-empty;
        // every other case falls to the content info title.
        if(null != listEntity                        // 紐づけたContentsInfoInfoが存在する
           && null != listEntity.title               // タイトルが取得できた
           && !listEntity.title.isEmpty()            // 取得できたタイトルが空文字ではない
        ) {
            getTitleBar().setTitle(listEntity.title);
        }
        else {
            // ContentsInfoInfoが存在しないか取得失敗した場合、ContentsInfoInfo自体のタイトルを表示
            if(isSourceDigest) {
                // From a digest the widget title is used, otherwise the normal content title.
                getTitleBar().setTitle(new PortalContentsInfoWorker().getWidgetTitleById(contentId));
            }
            else {
                getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(contentId));
            }
        }

        // アダプタ作成
        adapter = new PortalEventListAdapter(
                getContext(),
                R.layout.row_portal_event_list,
                eventList
        );
        // The visibility flags are applied only when a settings row exists, so a missing row
        // leaves the adapter's defaults in place.
        if (null != listEntity) {
            adapter.setNameVisible(listEntity.name_visible)
                    .setExplanationVisible(listEntity.explanation_visible)
                    .setHoldingPeriodVisible(listEntity.holding_period_visible)
                    .setThumbnailVisible(listEntity.thumbnail_visible);
        }

            // リストビュー
        ListView list = view.findViewById(R.id.portal_event_listview);
        // The divider takes the theme text color at 20% alpha.
        list.getDivider().setTint(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);

        // Each tap maps the row position to an event and opens it by id.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clicks past the end of the list are ignored, since the adapter's list can be
                // shorter than the rows shown.
                if (adapter.getCount() <= i) {
                    return;
                }
                // The lookup uses the list most recently given to adapter.setItems.
                final PortalEventEntity event = adapter.getItem(i);
                // moveEvent receives only the event id; the event screen is opened from that id.
                moveEvent(event.id);
            }
        });

        // イベント情報を更新
        RenewPortalEvents renew = new RenewPortalEvents();
        // When the renew finishes, the history is read again and replaces the adapter's rows.
        renew.renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                adapter.setItems(new PortalEventWorker().getEventBrowsingHistory(0));
            }
        });
    }
    // endregion

    @Override
    public void onResume() {
        super.onResume();

        // アダプタの表示内容を更新
        if(null != adapter) {
            // The adapter is null until initView has run. Otherwise each resume re-reads the
            // history, so events browsed on other screens appear here.
            adapter.setItems(new PortalEventWorker().getEventBrowsingHistory(0));
        }
    }

}
