/*
 * Shows the screen that follows a successful stamp QR scan. onViewCreated reads the StampPageInfo
 * argument and loads the stamp settings and the user's stamp summary through StampWorker. It then
 * tints the views with the theme colours, fills the texts from both entities, and schedules a
 * delayed run that loads the stamp image and animates it in. The back key and the close button
 * both call closeScreenQRDone, which uses the same StampPageInfo to decide where the user goes
 * next.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.animation.ScaleAnimation;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class StampQRDoneFragment extends ContentsBaseFragment {

    /**
     * Bundle key shared by newInstance and onViewCreated; the two must use the same string or the
     * page info reads back as null.
     */
    private static final String ARGS_KEY_STAMP_PAGE = "stamp_page";

    /**
     * Public key under which closeScreenQRDone sends the voucher flag back to the screen listening
     * through sendFragmentData.
     */
    public static final String KEY_OPEN_POPUP_STAMP = "key_open_popup_stamp";

    /**
     * Set in onViewCreated and read later by closeScreenQRDone for openFromPage and isVoucherGet.
     */
    private StampPageInfo stampPageInfo;
    /**
     * Loaded once in onViewCreated; a null value leaves the stamp image and every text unfilled.
     */
    private StampBaseEntity stampBaseEntity;
    private UserStampSummaryEntity userStampSummaryEntity;
    private ImageView imgStamp;
    /**
     * Created in onCreate, so it already exists when the delayed runnable in onViewCreated uses
     * it.
     */
    private EventFileLoader fileLoader;

    /**
     * The page info travels as a Serializable argument, so it is read back from the bundle if the
     * fragment is recreated.
     */
    public static StampQRDoneFragment newInstance(StampPageInfo stampPage) {
        StampQRDoneFragment fragment = new StampQRDoneFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGS_KEY_STAMP_PAGE, stampPage);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileLoader = new EventFileLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent and added to contentsArea, which the base onCreateView
        // prepares, so the super call must come first.
        View v = inflater.inflate(R.layout.fragment_stamp_scan_qr_done, null);
        v.setBackgroundColor(themeColor.background.base);
        contentsArea.addView(v);
        // The root must be focusable and hold focus, or its key listener never receives the back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event of the back key is consumed; every other event returns false
                // and passes on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        closeScreenQRDone();
                        return true;
                    }
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTitleBar().setBackButtonVisible(false);
        getTitleBar().setCloseButtonVisible(true);
        ImageView imgClose = view.findViewById(R.id.button_close);

        stampPageInfo = (StampPageInfo) getArguments().getSerializable(ARGS_KEY_STAMP_PAGE);

        // Without page info no entities are loaded and the close button gets no listener.
        if (stampPageInfo != null) {
            StampWorker stampWorker = new StampWorker();
            stampBaseEntity = stampWorker.getBaseModel(stampPageInfo.contentId);
            userStampSummaryEntity =new StampWorker().getUserSummary(stampPageInfo.contentId);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeScreenQRDone();
                }
            });
        }

        imgStamp = view.findViewById(R.id.img_stamp);
        FrameLayout viewAnimation = view.findViewById(R.id.view_animation);

        // Runs 300 ms after layout. A missing stampBaseEntity leaves the image as it is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stampBaseEntity != null && stampBaseEntity.stamp_get_after_image != null && stampBaseEntity.stamp_get_after_image.file != null) {
                    fileLoader.loadServiceImage(stampBaseEntity.stamp_get_after_image.file, imgStamp);
                }
                // The runnable is not cancelled when the view goes away, so the drawable is taken
                // through the view's own context, which a closed screen still holds.
                viewAnimation.setBackground(ContextCompat.getDrawable(viewAnimation.getContext(), R.drawable.ic_stamp_bg_animation));
                // The background is set to 1.4 times its size right before the ScaleAnimation
                // prepared on it starts.
                ScaleAnimation myScaleAnimation = new ScaleAnimation();
                myScaleAnimation.initValueAnimation();
                myScaleAnimation.initAnimation(viewAnimation);
                viewAnimation.setScaleX(1.4f);
                viewAnimation.setScaleY(1.4f);
                myScaleAnimation.startAnimation();


                ScaleAnimation mImgScaleAnimation = new ScaleAnimation();
                mImgScaleAnimation.initAnimation(imgStamp);
                // The stamp starts at five times its size while its own ScaleAnimation runs,
                // together with the fade below.
                imgStamp.setScaleX(5f);
                imgStamp.setScaleY(5f);
                mImgScaleAnimation.startAnimation();

                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(400);
                // Fill-after keeps the image fully opaque once the 400 ms fade from 0 to 1 ends;
                // without it the view returns to its state before the animation.
                alphaAnimation.setFillAfter(true);
                imgStamp.startAnimation(alphaAnimation);
            }
        }, 300);

        TextView tvTime = view.findViewById(R.id.tv_ramen_tamachi_time);
        TextView tvNeedStamp = view.findViewById(R.id.tv_voucher_need_stamp);
        TextView tvSubDescriptionScan = view.findViewById(R.id.tv_qrcode_scan_done_message);
        TextView tvTitleBottom = view.findViewById(R.id.tv_stamp_unit_name);
        TextView tvLabelRequire = view.findViewById(R.id.tv_label_require);
        TextView tvTitleDescriptionScan = view.findViewById(R.id.tv_qr_scan_done_title);
        TextView tvLabelRemaining = view.findViewById(R.id.tv_label_remaining);

        FrameLayout viewTop = view.findViewById(R.id.view_animation_fake);
        RelativeLayout viewBottom = view.findViewById(R.id.view_bottom_info);

        // SRC_IN keeps the drawable's shape and alpha but paints it in the main theme colour, so
        // both banners follow the theme.
        Drawable draw = ContextCompat.getDrawable(getActivity(), R.drawable.bg_scan_qr_done_top);
        if (draw != null) {
            draw.setColorFilter(new PorterDuffColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN));
            viewTop.setBackground(draw);
        }
        draw = ContextCompat.getDrawable(getActivity(), R.drawable.bg_scan_qr_done_bottom);
        if (draw != null) {
            draw.setColorFilter(new PorterDuffColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN));
            viewBottom.setBackground(draw);
        }

        tvTime.setTextColor(themeColor.background.text);
        Drawable drLabelRemaining = ContextCompat.getDrawable(getContext(),
                R.drawable.icon_compticket_colored_24);
        drLabelRemaining.setColorFilter(themeColor.main.base,  PorterDuff.Mode.SRC_IN);
        tvLabelRemaining.setCompoundDrawablesWithIntrinsicBounds(drLabelRemaining,
                null, null, null);

        tvLabelRemaining.setTextColor(themeColor.background.text);
        tvNeedStamp.setTextColor(themeColor.main.base);
        tvTitleDescriptionScan.setTextColor(themeColor.main.base);
        // Both alphas keep the red, green and blue of the background text colour and only change
        // opacity; a text colour of 0xFF333333 gives 0x7D333333 for the labels and 0xAF333333 for
        // the description.
        int LABEL_ALPHA = 125;
        int alphaLabel =Color.argb(LABEL_ALPHA, Color.red(themeColor.background.text),
                Color.green(themeColor.background.text), Color.blue(themeColor.background.text));
        int DESCRIPTION_ALPHA = 175;
        int alphaDescription = Color.argb(DESCRIPTION_ALPHA, Color.red(themeColor.background.text),
                Color.green(themeColor.background.text), Color.blue(themeColor.background.text));
        tvSubDescriptionScan.setTextColor(alphaDescription);
        tvTitleBottom.setTextColor(alphaLabel);
        tvLabelRequire.setTextColor(alphaLabel);

        if (stampBaseEntity != null && userStampSummaryEntity != null) {
            int collectionStampUserEntity = userStampSummaryEntity.current_stamp_point_quantity;
            // Stamps still needed are the total minus the user's current points: a total of 10
            // with 3 collected shows "7", and more points than the total shows a negative number.
            int stampCollectionNumber = stampBaseEntity.stamp_total_number - collectionStampUserEntity;
            tvNeedStamp.setText(String.valueOf(stampCollectionNumber));
            tvSubDescriptionScan.setText(stampBaseEntity.qrcode_scan_done_message);
            tvTitleBottom.setText(stampBaseEntity.stamp_unit_name);
            EVDate date = new EVDate();
            // The time shown is built from the current EVDate, joining the year-day string and the
            // time string with one space.
            String evDate = date.yearDayString2() + " " + date.timeString();
            tvTime.setText(evDate);
            tvTitleDescriptionScan.setText(stampBaseEntity.qrcode_scan_done_title);
            // The header title is only replaced when both entities loaded.
            getTitleBar().setTitle(stampBaseEntity.stamp_header_title);
        }
    }

        /**
         * Shrinks the view to half scale and half alpha, with the delay argument used as the
         * animation's duration.
         */
        private void scaleAnimation ( long delay, View view){
            view.animate().scaleX(0.5f).scaleY(0.5f).alpha(0.5f).setDuration(delay).withEndAction(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }
            );
        }

        @Override
        protected int getModuleId () {
            return 50;
        }

        /**
         * When the screen was opened from the stamp list, it goes back and sends the voucher flag
         * to that list. Otherwise it goes back, switches the shared page info to Stamp_List and
         * opens the list as a modal page. The page info is mutated in place before pageChange
         * receives it.
         */
        private void closeScreenQRDone () {
            if (stampPageInfo.openFromPage == StampPageInfo.StampPageType.Stamp_List) {
                goBack();
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put(KEY_OPEN_POPUP_STAMP, stampPageInfo.isVoucherGet);
                sendFragmentData(dataMap);
            } else {
                goBack();
                stampPageInfo.stampPageType = StampPageInfo.StampPageType.Stamp_List;
                pageChange(stampPageInfo, ViewInfo.SHOW_TYPE_MODAL);
            }
        }
    }
