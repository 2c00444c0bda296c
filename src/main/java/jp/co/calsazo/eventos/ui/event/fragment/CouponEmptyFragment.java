/*
 * Shows a placeholder screen for a content that has no coupons. newInstance puts the content id in
 * the arguments, onCreate reads it back into contentId, and initView sets the no-coupon message
 * and the content title. The module id it reports, 17, is the same one CouponListFragment reports.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.fragment.UnknownFragment;

public class CouponEmptyFragment extends UnknownFragment {

  private static String TAG = CouponEmptyFragment.class.getSimpleName();

  public static CouponEmptyFragment newInstance(int contentId){
    CouponEmptyFragment fragment = new CouponEmptyFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("content_id", contentId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentId = getArguments().getInt("content_id");
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    message.setText(R.string.no_coupon_available);
    attachEventContentInfoTitle(contentId);
  }

  @Override
  protected int getModuleId() {
    return 17;
  }
}
