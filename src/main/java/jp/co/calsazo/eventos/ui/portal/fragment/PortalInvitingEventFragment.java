/*
 * Lists the portal events the user is invited to for a content id and keeps that list current. The
 * fragment registers with the default EventBus in onCreate and unregisters in onDestroy, so an
 * OnUpdatePortalPersonal event reloads the list while it exists. The list settings entity gives
 * the title, the order type and which row parts show; without it only the title is set and no
 * adapter is built. The initial load, the renew callback and the event handler all call
 * getInvitingEvent with the same arguments.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInvitingEventWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ＜PF側＞参加予定イベントページフラグメント
 */

public class PortalInvitingEventFragment extends ContentsBaseFragment {

  private static final String TAG = PortalInvitingEventFragment.class.getSimpleName();

  /**
   * Stays null when initView returns early; the subscriber checks it before reloading.
   */
  private PortalEventListAdapter adapter;
  /**
   * Kept as a field because the renew callback and the subscriber read its order type after
   * initView returns.
   */
  private PortalInvitingEventListEntity listEntity;

  public static PortalInvitingEventFragment newInstance(int contentId) {
    PortalInvitingEventFragment fragment = new PortalInvitingEventFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("content_id", contentId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);

    // Registration here is paired with unregistration in onDestroy; without the latter the default
    // bus would keep holding a destroyed fragment.
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View convertView = super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.content_portal_event_list, null);
    this.contentsArea.addView(view);
    initView(convertView);
    return convertView;
  }

  protected void initView(View convertView) {
    this.contentsArea.setBackgroundColor(getThemeColor().background.base);

    // listEntity is null-checked for the title; the list below, which needs getOrderType() and
    // the visibility fields, is only built when it exists.
    listEntity = new PortalInvitingEventWorker().getListByContentId(contentId);

    // Title fallback: the settings title when present and non-empty, else the widget title for a
    // digest origin, else the content title.
    if (listEntity != null && !StringUtil.nullOrEmpty(listEntity.title)) {
      getTitleBar().setTitle(listEntity.title);
    } else {
      if (this.isSourceDigest) {
        PortalContentsInfoWorker contentsInfoWorker = new PortalContentsInfoWorker();
        getTitleBar().setTitle(contentsInfoWorker.getWidgetTitleById(contentId));
      } else {
        PortalContentsInfoWorker contentsInfoWorker = new PortalContentsInfoWorker();
        getTitleBar().setTitle(contentsInfoWorker.getTitleById(contentId));
      }
    }

    if (listEntity == null) {
      return;
    }

    // The order type from the settings fixes the sort order; the same call is repeated in both
    // refresh paths so they list events identically.
    List<PortalEventEntity> events = new PortalEventWorker().getInvitingEvent(contentId, 0,
        listEntity.getOrderType());

    this.adapter = new PortalEventListAdapter(this.getContext(),
        R.layout.row_portal_event_list, events)
        .setNameVisible(this.listEntity.name_visible)
        .setExplanationVisible(this.listEntity.explanation_visible)
        .setHoldingPeriodVisible(this.listEntity.holding_period_visible)
        .setThumbnailVisible(this.listEntity.thumbnail_visible);
    ListView listview = (ListView) convertView.findViewById(R.id.portal_event_listview);
    listview.getDivider().setTint(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
    listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listview.setAdapter(this.adapter);

    RenewPortalEvents renew = new RenewPortalEvents();
    // Reloads the same query into the existing adapter rather than building a new one.
    renew.renew(() -> {
      this.adapter.setItems(
          new PortalEventWorker().getInvitingEvent(contentId, 0, listEntity.getOrderType()));
    });
  }

  /**
   * With no threadMode given, EventBus calls this on the thread that posted the event. A non-null
   * adapter implies listEntity was non-null, since the adapter is only built after that check, so
   * getOrderType is reached only with settings present.
   */
  @Subscribe
  public void on(LoginAccount.OnUpdatePortalPersonal event) {

    //PF側の個人情報を読み込んだ後、
    if(adapter != null){
      //イベント情報を再描画
      adapter.setItems(
          new PortalEventWorker().getInvitingEvent(contentId, 0, listEntity.getOrderType()));
    }
  }

  @Override protected int getModuleId() {
    return 24;
  }
}
