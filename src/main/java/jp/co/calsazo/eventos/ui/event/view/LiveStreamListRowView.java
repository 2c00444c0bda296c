/*
 * A list row for one live stream that combines two sources. setEntity binds the stored contents
 * entity: image, title, start date and whether viewers are shown. update binds the real-time
 * stream entity: status badge, state text, and the viewer count and its color. setVisible must run
 * before setEntity, because setEntity reads titleVisible for the date and viewer views, and a
 * later setVisible would show them again regardless of the entity. setEntity hides the badge and
 * hands it the formatted start date, and update then shows the badge through setStatus.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.text.NumberFormat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class LiveStreamListRowView extends FrameLayout implements LiveStreamRowView {

    private ConstraintLayout baseLayout;
    private ImageConstraintLayoutView imageConstraintLayoutView;
    private TextView titleTextView;
    private TextView dateTextView;
    /**
     * Kept only so callers can read it back through getEntity; nothing else in this class reads
     * it.
     */
    private LiveStreamContentsEntity entity; // 既存entity
    private TextView infoTextView;
    private ImageView iconImageView;
    private LiveStreamStatusView statusView;
    private TextView countTextView;
    /**
     * Default used until setThemeColor gets a non-null theme; update reads it for the muted
     * colors.
     */
    private ThemeColor themeColor = new ThemeColor();
    /**
     * Set by setVisible and read by setEntity; it is false until setVisible is called, which keeps
     * the date and viewer views hidden.
     */
    private boolean titleVisible;
    private boolean imageVisible;

    public LiveStreamListRowView(Context context) {
        super(context);
        init();
    }

    public LiveStreamListRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveStreamListRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveStreamListRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.row_live_stream_list, this);
        baseLayout = findViewById(R.id.base_layout);
        imageConstraintLayoutView = findViewById(R.id.image);
        titleTextView = findViewById(R.id.title);
        dateTextView = findViewById(R.id.date_text_view);
        infoTextView = findViewById(R.id.info_text_view);
        countTextView = findViewById(R.id.count_text_view);
        iconImageView = findViewById(R.id.icon_image);
        statusView = findViewById(R.id.live_status_view);
    }

    /**
     * A null theme keeps the current one but still reapplies its colors. Secondary text and the
     * viewer icon use the text color at half alpha.
     */
    public void setThemeColor(ThemeColor themeColor) {
        if (themeColor != null) {
            this.themeColor = themeColor;
        }

        titleTextView.setTextColor(this.themeColor.background.text);
        infoTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.5f));
        dateTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.5f));
        iconImageView.setColorFilter(ColorUtil.addAlpha(this.themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
        countTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.5f));
    }

    public void setVisible(boolean title, boolean image){
        titleVisible = title;
        imageVisible = image;
        // The title flag hides the title and all three secondary texts; the viewer icon's
        // visibility is left to setEntity.
        titleTextView.setVisibility(title ? VISIBLE : GONE);
        infoTextView.setVisibility(title ? VISIBLE : GONE);
        dateTextView.setVisibility(title ? VISIBLE : GONE);
        countTextView.setVisibility(title ? VISIBLE : GONE);
        imageConstraintLayoutView.setVisibility(image ? VISIBLE : GONE);
        ConstraintSet cs = new ConstraintSet();
        cs.clone(baseLayout);
        // The badge's bottom is tied to the image margin when the image is shown, and to the
        // parent (id 0, ConstraintSet.PARENT_ID) when it is not, so it is not anchored to a view
        // that is gone.
        if(image){
            cs.connect(R.id.live_status_view_layout,ConstraintSet.BOTTOM,R.id.image_margin,ConstraintSet.BOTTOM);
        }else {
            cs.connect(R.id.live_status_view_layout,ConstraintSet.BOTTOM,0,ConstraintSet.BOTTOM);
        }
        // Changes to the cloned set reach the layout only when applied here.
        cs.applyTo(baseLayout);
    }

    @Override
    public void setEntity(LiveStreamContentsEntity entity) {
        this.entity = entity;

        // A null entity clears the image and title instead of leaving the previous content in
        // place.
        if (entity != null) {
            imageConstraintLayoutView.drawableImageObject(entity.image, false);
            titleTextView.setText(entity.title);
        } else {
            imageConstraintLayoutView.drawableImageObject(null, false);
            titleTextView.setText("");
        }

        // The date is shown only when the entity enables it, has a start date and titles are
        // visible. The same date in M/dd HH:mm form goes to the badge, which shows it in the
        // pre-live and ended states.
        if (entity != null && entity.delivery_date_enabled && entity.delivery_start_date != null) {
            dateTextView.setVisibility(titleVisible ? VISIBLE : GONE);
            EVDate date = new EVDate(entity.delivery_start_date);
            dateTextView.setText(date.displayDayMiniteString());
            statusView.setDateString(date.toString("M/dd HH:mm"));
        } else {
            dateTextView.setVisibility(GONE);
            dateTextView.setText("");
            statusView.setDateString("");
        }

        // The viewer icon and count need both the entity's is_viewers flag and visible titles.
        boolean viewersVisible = entity != null && entity.is_viewers && titleVisible;
        iconImageView.setVisibility(viewersVisible ? VISIBLE : GONE);
        countTextView.setVisibility(viewersVisible ? VISIBLE : GONE);
        // The badge stays hidden until update sets a status.
        statusView.setVisibility(GONE);
    }

    public LiveStreamContentsEntity getEntity() {
        return entity;
    }

    @Override
    public void update(LiveStreamEntity entity) {
        // Without stream data the badge is hidden and the state text cleared, but the count and
        // icon keep their previous values.
        if (entity == null) {
            statusView.setVisibility(GONE);
            infoTextView.setText("");
            return;
        }
        // Every branch passes the status on to the badge. Live paints the icon and count red and
        // shows the current count. Archive shows the total play count, grouped for the default
        // locale (12345 shows as 12,345 in an English locale). The other states show a dash, and
        // the default branch uses 0.7 alpha for the icon instead of 0.5.
        switch (entity.getStatus()) {
            case Preparation:
                statusView.setStatus(entity.getStatus());
                infoTextView.setText(R.string.live_stream_state_preparation);
                iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
                countTextView.setText("-");
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                break;
            case Archive:
                statusView.setStatus(entity.getStatus());
                infoTextView.setText(R.string.live_stream_state_end);
                iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
                countTextView.setText(NumberFormat.getNumberInstance().format(entity.total_play_count));
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                break;
            case End:
                statusView.setStatus(entity.getStatus());
                infoTextView.setText(R.string.live_stream_state_end);
                iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
                countTextView.setText("-");
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                break;
            case Live:
                statusView.setStatus(entity.getStatus());
                infoTextView.setText(R.string.live_stream_state_live);
                iconImageView.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                countTextView.setTextColor(Color.RED);
                countTextView.setText(NumberFormat.getNumberInstance().format(entity.current_play_count));
                break;
            default:
                statusView.setStatus(entity.getStatus());
                infoTextView.setText("");
                iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
                countTextView.setText("-");
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                break;
        }
    }
}
