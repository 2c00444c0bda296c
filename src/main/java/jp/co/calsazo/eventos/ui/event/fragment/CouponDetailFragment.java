/*
 * Shows one coupon's details and lets the user mark it used by paging a view pager. onCreate reads
 * the content and coupon ids, with -1 as the default. initView loads the coupon locally, builds
 * the image pages, fills the texts and sends a view-history call for an unused coupon. Selecting
 * page 1 opens a confirm dialog and locks paging. OK posts the use through
 * PostUserCouponHistoryApi and records it in UserCouponWorker; No or cancel unlocks paging and
 * returns to page 0.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.PostUserCouponHistoryApi;
import jp.co.calsazo.eventos.api.event.PostUserViewCouponHistoryApi;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.model.event.CouponModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.CouponDetailPagerAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.IDTSimpleDialog;
import jp.co.calsazo.eventos.ui.event.view.CouponViewPager;

public class CouponDetailFragment extends ContentsBaseFragment {
    /**
     * Tag for DebugLog in the dialog listeners.
     */
    private static final String TAG = CouponDetailFragment.class.getSimpleName();
    // 引数名
    public static final String ARGS_KEY_COUPON_ID = "ARGS_KEY_COUPON_ID";   // クーポンID

    /** 描画用 （View）
     */
    private View contentView;
    /**
     * Only assigned when the coupon has contents; the No and cancel listeners use it.
     */
    CouponViewPager viewPager;
    public SliderLayout slider;      // スライダー用
    /**
     * Image URLs for the pager, one page per entry.
     */
    List<String> urls;

    private CouponModel model;     // モデル
    private CouponModel.Contents coupon;    // クーポン情報

    /**
     * Stays -1 when the argument is missing.
     */
    private int couponId;              // クーポンID（引数から取得）

    /**
     * インスタンス生成
     *
     * @param contentId コンテンツID
     * @param couponId クーポンID
     * @return インスタンス
     */
    public static CouponDetailFragment newInstance(int contentId, int couponId) {
        CouponDetailFragment f = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_COUPON_ID, couponId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getInt("content_id", -1);
            couponId = args.getInt(ARGS_KEY_COUPON_ID, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Kept as a field because setVisibleWaitProgressBar looks up the progress view inside it.
        contentView = inflater.inflate(R.layout.content_coupon_detail, null);
        contentView.setBackgroundColor(getThemeColor().background.base);
        contentsArea.addView(contentView);

        initView(v);

        return v;
    }

    protected void initView(View v) {

        CouponWorker worker = new CouponWorker();
        // 対象クーポンの取得
        model = worker.getById(couponId);
        // The model from getById is used without a null check.
        getTitleBar().setTitle(model.contentTitle);

        // Only the first entry of contents is shown. With no entries the pager, texts and history
        // call are all skipped.
        if (model.contents.size() > 0) {
            coupon = model.contents.get(0);

            viewPager = (CouponViewPager) v.findViewById(R.id.content_coupon_detail_view_pager);

            urls = new ArrayList<>();
            // When both images are set, an unused coupon gets [before, after], so paging to page 1
            // opens the use dialog; a used coupon gets only [after].
            if (coupon.items.before_use_image != null && !coupon.items.before_use_image.isEmpty() && coupon.items.after_use_image != null && !coupon.items.after_use_image.isEmpty()) {
                if (!coupon.is_used) {
                    // まだ使用されていない場合
                    urls.add(coupon.items.before_use_image);
                }
                urls.add(coupon.items.after_use_image);
            } else {
                // With at most one image set, the before image wins unless it is null or empty,
                // then the after image is used. If neither is set the pager is hidden and urls
                // stays empty.
                String url = coupon.items.before_use_image != null ? coupon.items.before_use_image : "";
                if (url.isEmpty() && coupon.items.after_use_image != null) {
                    url = coupon.items.after_use_image;
                }
                if (!url.isEmpty()) {
                    urls.add(url);
                } else {
                    viewPager.setVisibility(View.GONE);
                }
            }

            // The adapter and page listener are attached only when there is at least one URL.
            if (urls.size() > 0) {
                // アダプター生成
                CouponDetailPagerAdapter adapter = new CouponDetailPagerAdapter(getChildFragmentManager(), urls);
                viewPager.setAdapter(adapter);
                viewPager.addOnPageChangeListener(new OnPageChangeListener());
            }

            // 説明
            TextView desc = (TextView) v.findViewById(R.id.content_coupon_detail_description);
            desc.setText(coupon.items.description);
            desc.setTextColor(getThemeColor().background.text);

            // 詳細説明
            TextView detailDesc = (TextView) v.findViewById(R.id.content_coupon_detail_detail_description);
            detailDesc.setText(coupon.items.detail_description);
            detailDesc.setTextColor(getThemeColor().background.text);

            // 区切り線
            View line = v.findViewById(R.id.content_coupon_detail_line);
            // The divider shows only when a detailed description exists; it is then tinted with
            // the theme divider color.
            if (coupon.items.detail_description != null && !coupon.items.detail_description.isEmpty()) {
                line.setVisibility(View.VISIBLE);
                line.setBackgroundColor(getThemeColor().divider);
            } else {
                line.setVisibility(View.GONE);
            }

            // The view history is posted only for unused coupons, and again each time initView
            // runs.
            if (!coupon.is_used) {
                // コンテンツ参照履歴を送信 利用済の場合は送信しない
                PostUserViewCouponHistoryApi viewApi = new PostUserViewCouponHistoryApi(contentId, couponId);
                viewApi.send();
            }
        }
    }

    /**
     * プログレスバー 表示/非表示
     *
     * @param isVisible 表示する場合は true
     */
    protected void setVisibleWaitProgressBar(boolean isVisible) {
        // The view is looked up in contentView, so this does nothing before onCreateView or when
        // the layout has no progress view.
        View progress = contentView.findViewById(R.id.progress);
        if (progress != null) {
            if (isVisible) {
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getModuleId() {
        return 17;
    }

    // =============================================================================================
    // [Listener]
    // =============================================================================================

    /**
     * 利用ダイアログ OKボタン押下
     */
    protected class OnOkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Runs when the user confirms use in the dialog opened by onPageSelected.
            DebugLog.d(TAG, "OK");

            final UserCouponWorker userCouponWorker = new UserCouponWorker();
            // インターネット接続なし
            if (getActivity() != null && isAdded() && !NetUtils.isConnected(getActivity())) {
                userCouponWorker.useCoupon(couponId, contentId, false);
                return;
            }

            // クーポン利用 API  完了まで待機表示
            setVisibleWaitProgressBar(true);  // 待機解除は各コールバック内で行う

            // The wait indicator shown just above is hidden in both callbacks.
            final PostUserCouponHistoryApi api = new PostUserCouponHistoryApi(contentId, couponId);
            api.setListener(new PostUserCouponHistoryApi.PostUserCouponApiListener() {
                @Override
                public void onSuccess(int couponId, boolean isUsedBefore) {
                    // The couponId parameter from the API shadows the field, so this callback
                    // records the id that the API returns.
                    setVisibleWaitProgressBar(false); // 待機解除

                    // 送信成功として履歴に記録
                    userCouponWorker.useCoupon(couponId, contentId, true);

                    // When the server reports an earlier use, a dialog says so, but only while the
                    // fragment is still added.
                    if (isUsedBefore && isAdded()) {
                        // 二重に利用された場合は、使用済みの旨のアラートを出す
                        displaySimpleDialog(null, getString(R.string.coupon_used_before));
                    }
                }

                @Override
                public void onFailed() {
                    // A failed post is recorded locally as not sent, the same as the offline case.
                    setVisibleWaitProgressBar(false); // 待機解除

                    // 送信失敗
                    userCouponWorker.useCoupon(couponId, contentId, false);
                }
            });
            api.send();
        }
    }

    /**
     * 利用ダイアログ Noボタン押下
     */
    protected class OnNgClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DebugLog.d(TAG, "NG");
            // No unlocks paging and returns to page 0, the before-use image, so the coupon stays
            // unused on screen.
            viewPager.setIsScroll(true);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * 利用ダイアログ 外側押下
     */
    protected class OnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            DebugLog.d(TAG, "CANCEL");
            // Closing the dialog from outside acts the same as No.
            viewPager.setIsScroll(true);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Viewpager ページ変更リスナー
     */
    protected class OnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only page 1 opens the dialog; with both images that is the after-use page.
            if (position != 0 && position == 1) {
                IDTSimpleDialog dialog = new IDTSimpleDialog();
                dialog.setUpDialog(getResources().getString(R.string.coupon_consume_alert_title),
                        getString(R.string.coupon_selected),
                        getResources().getString(R.string.common_yes), new OnOkClickListener(),
                        getResources().getString(R.string.common_no), new OnNgClickListener(),
                        new OnCancelListener()
                );
                // Paging stays locked while the dialog is open. No and cancel unlock it; OK does
                // not, so after OK the pager stays locked on page 1.
                viewPager.setIsScroll(false);
                dialog.show(getFragmentManager(), "coupon_dialog");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
