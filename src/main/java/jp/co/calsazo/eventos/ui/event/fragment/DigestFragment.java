/*
 * Shows a content's digest as a vertical list of widget blocks and keeps those blocks in step with
 * the fragment's lifecycle and with bus events. onCreate loads the DigestModel, whose contentsList
 * feeds the inherited block list, and registers with the default EventBus until onDestroy. Each
 * lifecycle callback and both subscribers walk the children of block_list and act only on the
 * block types they care about. Most widgets are refreshed and re-measured, while match viewer and
 * live stream blocks are passed lifecycle calls instead. Links from any block open as modal pages.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListFragment;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.eventbus.event.SubscribeTicketRemaining;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.event.worker.DigestWorker;
import jp.co.calsazo.eventos.model.event.DigestModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.view.WidgetBoothBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetCouponBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetDocumentBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetLiveStreamBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetMatchViewerBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetQuestionnaireBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetScheduleBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetStampBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetSummaryBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetTicketBlockView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DigestFragment extends ContentBlockListFragment {

  private DigestModel viewModel;

  /**
   * Stays true until the end of the first onResume, so that first pass skips refreshing the blocks
   * and only later resumes refresh them.
   */
  private boolean isFirst = true;
  private static String TAG = DigestFragment.class.getSimpleName();

  public static DigestFragment newInstance(int contentId) {
    DigestFragment fragment = new DigestFragment();
    Bundle args = new Bundle();
    args.putInt("content_id", contentId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // viewModel is only assigned here, and getContentsBlockModel reads its contentsList, so this
    // load has to happen before the block list is built.
    viewModel = new DigestWorker().getDigest(contentId);
    // This registration is matched by unregister in onDestroy, and both on methods receive events
    // only while it is in place.
    EventBus.getDefault().register(this);
    isDigest = true;
  }

  @Override
  protected void initView(View view) {
    // The window color is set on contentsArea before the base initView builds the blocks.
    contentsArea.setBackgroundColor(getThemeColor().window.base);
    super.initView(view);
  }

  @Override
  protected List<ContentBlockModel> getContentsBlockModel() {
    return viewModel.contentsList;
  }

  @Override
  public void onClickLink(PageInfo pageInfo, int moduleId) {
    // Every link opens with SHOW_TYPE_MODAL whatever module it came from; the moduleId argument is not used.
    pageChange(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
  }

  @Override
  public void openFragmentAnimate(BaseFragment fragment, boolean isFull) {
    // Child fragments opened by blocks are shown through showFullFragment, with isFull passed on
    // unchanged.
    this.showFullFragment(fragment, isFull);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Only match viewer and live stream blocks get an explicit onDestroy; no other block type
    // receives a call here.
    LinearLayout blockList = (LinearLayout)view.findViewById(R.id.block_list);
    for (int i = 0; i < blockList.getChildCount(); i++) {
      if((blockList.getChildAt(i) instanceof WidgetMatchViewerBlockView)){
        ((WidgetMatchViewerBlockView) blockList.getChildAt(i)).onDestroy();
      }else if((blockList.getChildAt(i) instanceof WidgetLiveStreamBlockView)){
        ((WidgetLiveStreamBlockView) blockList.getChildAt(i)).onDestroy();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each later resume runs refresh and then resetMeasure on every data-backed widget. For
    // example, a WidgetCouponBlockView is refreshed and re-measured, while a match viewer or live
    // stream block is only passed onResume.
    if(!isFirst) {
      LinearLayout blockList = (LinearLayout) view.findViewById(R.id.block_list);
      for (int i = 0; i < blockList.getChildCount(); i++) {
        if (blockList.getChildAt(i) instanceof WidgetBoothBlockView) {
          ((WidgetBoothBlockView) blockList.getChildAt(i)).refresh();
          ((WidgetBoothBlockView) blockList.getChildAt(i)).resetMeasure();
        } else if (blockList.getChildAt(i) instanceof WidgetScheduleBlockView) {
          ((WidgetScheduleBlockView) blockList.getChildAt(i)).refresh();
          ((WidgetScheduleBlockView) blockList.getChildAt(i)).resetMeasure();
        } else if (blockList.getChildAt(i) instanceof WidgetCouponBlockView) {
          ((WidgetCouponBlockView) blockList.getChildAt(i)).refresh();
          ((WidgetCouponBlockView) blockList.getChildAt(i)).resetMeasure();
        } else if (blockList.getChildAt(i) instanceof WidgetQuestionnaireBlockView) {
          ((WidgetQuestionnaireBlockView) blockList.getChildAt(i)).refresh();
          ((WidgetQuestionnaireBlockView) blockList.getChildAt(i)).resetMeasure();
        } else if (blockList.getChildAt(i) instanceof WidgetStampBlockView) {
          ((WidgetStampBlockView) blockList.getChildAt(i)).refresh();
          ((WidgetStampBlockView) blockList.getChildAt(i)).resetMeasure();
        } else if (blockList.getChildAt(i) instanceof WidgetTicketBlockView) {
          ((WidgetTicketBlockView) blockList.getChildAt(i)).refresh();
          ((WidgetTicketBlockView) blockList.getChildAt(i)).resetMeasure();
        } else if (blockList.getChildAt(i) instanceof WidgetSummaryBlockView) {
          ((WidgetSummaryBlockView) blockList.getChildAt(i)).refresh();
          ((WidgetSummaryBlockView) blockList.getChildAt(i)).resetMeasure();
        } else if(blockList.getChildAt(i) instanceof WidgetMatchViewerBlockView){
          ((WidgetMatchViewerBlockView) blockList.getChildAt(i)).onResume();
        } else if(blockList.getChildAt(i) instanceof WidgetDocumentBlockView){
          ((WidgetDocumentBlockView) blockList.getChildAt(i)).refresh();
          ((WidgetDocumentBlockView) blockList.getChildAt(i)).resetMeasure();
        } else if(blockList.getChildAt(i) instanceof WidgetLiveStreamBlockView){
          ((WidgetLiveStreamBlockView) blockList.getChildAt(i)).onResume();
        }
      }
    }
    // The flag is cleared after the check, so the first resume, which follows view creation,
    // leaves the blocks alone.
    isFirst = false;
  }

  @Override
  public void onPause() {
    super.onPause();

    // Only the match viewer is paused; the live stream block gets no onPause call here.
    LinearLayout blockList = (LinearLayout)view.findViewById(R.id.block_list);
    for (int i = 0; i < blockList.getChildCount(); i++) {
      if((blockList.getChildAt(i) instanceof WidgetMatchViewerBlockView)){
        ((WidgetMatchViewerBlockView) blockList.getChildAt(i)).onPause();
      }
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Both media blocks receive the new hidden flag, so showing or hiding the fragment reaches
    // them even when the fragment is not paused.
    LinearLayout blockList = (LinearLayout)view.findViewById(R.id.block_list);
    for (int i = 0; i < blockList.getChildCount(); i++) {
      if((blockList.getChildAt(i) instanceof WidgetMatchViewerBlockView)){
        ((WidgetMatchViewerBlockView) blockList.getChildAt(i)).onHiddenChanged(hidden);
      }else if((blockList.getChildAt(i) instanceof WidgetLiveStreamBlockView)){
        ((WidgetLiveStreamBlockView) blockList.getChildAt(i)).onHiddenChanged(hidden);
      }
    }
  }

  /**
   * On a SubscribeTicketRemaining event, only ticket blocks call updateRemaining and re-measure;
   * all other blocks are untouched.
   */
  @Subscribe
  public void on(SubscribeTicketRemaining ticketRemaining){
    LinearLayout blockList = (LinearLayout)view.findViewById(R.id.block_list);
    for (int i = 0; i < blockList.getChildCount(); i++) {
      if(blockList.getChildAt(i) instanceof WidgetTicketBlockView){
        ((WidgetTicketBlockView)blockList.getChildAt(i)).updateRemaining();
        ((WidgetTicketBlockView)blockList.getChildAt(i)).resetMeasure();
      }
    }
  }

  /**
   * On an OnUpdateEventPersonal event, ticket blocks do a full refresh instead of updateRemaining,
   * then re-measure.
   */
  @Subscribe
  public void on(LoginAccount.OnUpdateEventPersonal eventPersonal){
    LinearLayout blockList = (LinearLayout)view.findViewById(R.id.block_list);
    for (int i = 0; i < blockList.getChildCount(); i++) {
      if((blockList.getChildAt(i) instanceof WidgetTicketBlockView)){
        ((WidgetTicketBlockView) blockList.getChildAt(i)).refresh();
        ((WidgetTicketBlockView) blockList.getChildAt(i)).resetMeasure();
      }
    }
  }

  @Override
  protected int getModuleId() {
    return 4;
  }

}
