/*
 * Lists the recommended portal events for one content id. onCreateView inflates the event list
 * layout into the inherited contentsArea and then runs initView. initView picks a title, binds the
 * locally stored pickup events to a PortalEventListAdapter, and starts a refresh of portal events
 * whose completion reloads the list from the store. The pickup base entity is read once and drives
 * both the title and the adapter's visibility flags.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPickupWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

/**
 *
 * おすすめイベント(ポータル)
 */
public class PortalPickupFragment extends ContentsBaseFragment {

    private static final String TAG = PortalPickupFragment.class.getSimpleName();

    public static PortalPickupFragment newInstance(int content_id) {
        PortalPickupFragment fragment = new PortalPickupFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", content_id);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.content_portal_event_list, null);
        contentsArea.addView(view);

        // Has to follow contentsArea.addView, because initView finds the ListView by searching
        // from rootView.
        initView(rootView);
        return rootView;
    }

    protected void initView(final View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        PortalPickupBaseEntity list = new PortalPickupWorker().getListByContentId(contentId);

        // Title fallback: a non-empty title from the pickup base wins; otherwise a digest source
        // uses the widget title and anything else uses the contents title, both looked up by
        // content id. An empty title string counts as missing.
        if (list != null && list.list != null && list.list.title != null && !list.list.title.isEmpty()) {
            this.getTitleBar().setTitle(list.list.title);
        } else if(isSourceDigest) {
            // ダイジェストウィジェットフラグのレイアウトにタイトルをセットする。
            String title = new PortalContentsInfoWorker().getWidgetTitleById(contentId);
            this.getTitleBar().setTitle(title);
        } else {
            String title = new PortalContentsInfoWorker().getTitleById(contentId);
            this.getTitleBar().setTitle(title);
        }
        // おすすめイベントのリスト
        final List<PortalEventEntity> contents = new PortalEventWorker().getPickUpEvents(contentId);

        // The visibility settings come from the pickup base when it exists; otherwise the adapter
        // defaults are kept.
        final PortalEventListAdapter adapter = new PortalEventListAdapter(getContext(), R.layout.row_portal_event_list, contents);
        if (list != null && list.list != null) {
            adapter.setNameVisible(list.list.name_visible)
                    .setExplanationVisible(list.list.explanation_visible)
                    .setHoldingPeriodVisible(list.list.holding_period_visible)
                    .setThumbnailVisible(list.list.thumbnail_visible);
        }

        // view is the root returned by super.onCreateView, so this lookup reaches into the layout
        // that onCreateView added to contentsArea.
        final ListView listView = (ListView)view.findViewById(R.id.portal_event_listview);

        // イベントの一覧を表示するListViewの仕切り線色を変更する
        listView.getDivider().setTint(ColorUtil.addAlpha(themeColor.background.text, 0.2f));

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // ListViewにアダプタを設定
        listView.setAdapter(adapter);

        // The first render uses the events already stored; once the refresh finishes, the callback
        // queries the store again for this content id and hands the new list to the adapter
        // through setItems.
        new RenewPortalEvents().renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                adapter.setItems(new PortalEventWorker().getPickUpEvents(contentId));
            }
        });
    }

    @Override
    protected int getModuleId() {
        return 11;
    }
}
