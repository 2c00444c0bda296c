/*
 * Lists the coupons of one content and opens a coupon page when a row is tapped. newInstance
 * stores the content id in the arguments and onCreate reads it back. onCreateView builds the list
 * and its adapter. onResume loads the coupons from CouponWorker and hands them to the adapter, so
 * the rows are filled, and filled again, each time the fragment resumes.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.model.event.CouponModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.CouponPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.CouponListAdapter;

public class CouponListFragment extends ContentsBaseFragment {

  private int contentId;

  private CouponModel model;
  private ListView list;
  private CouponListAdapter adapter;


  public static CouponListFragment newInstance(int contentId) {
    CouponListFragment fragment = new CouponListFragment();
    Bundle args = new Bundle();
    args.putInt("content_id", contentId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    contentId = getArguments().getInt("content_id");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // This view is inflated with a null root and then added to contentsArea, so coupon_list can
    // later be found from the outer view that is passed to initView.
    View contents = inflater.inflate(R.layout.content_coupon_list, null);
    contents.setBackgroundColor(themeColor.background.base);
    contentsArea.addView(contents);
    initView(view);
    return view;
  }

  protected void initView(View view) {
    model = new CouponWorker().getByContentId(contentId);
    attachEventContentInfoTitle(contentId);

    list = (ListView) view.findViewById(R.id.coupon_list);

    adapter = new CouponListAdapter(getContext(), getThemeColor());
    adapter.setCouponListClickListener(new CouponListAdapter.CouponListClickListener() {
      @Override
      public void onClickCoupon(int couponId) {
        CouponPageInfo couponPageInfo = new CouponPageInfo(contentId, couponId);
        // SHOW_TYPE_VIEW is passed through to pageChange; the digest screen passes SHOW_TYPE_MODAL.
        pageChange(couponPageInfo, ViewInfo.SHOW_TYPE_VIEW);
      }
    });
    list.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // adapter stays null until initView has run from onCreateView, so this guard skips the reload
    // when no view exists. Otherwise the coupons are read from CouponWorker again, so the rows
    // match the stored data each time the screen comes back.
    if(adapter != null){
      model = new CouponWorker().getByContentId(contentId);
      adapter.setData(model.contents);
    }
  }

  @Override
  protected int getModuleId() {
    return 17;
  }
}
