/*
 * Row for an additional schedule item, built in two phases. Fluent setters fill text, image,
 * remaining-time data and colours, while the set…Visible calls only record which parts to show.
 * setUp then applies those flags and the WidgetRemain type to the subviews: it chooses between two
 * title views, hides or reserves space for the date and status area, and dims closed items.
 * Because setUp reads the remain object, setRemain must run before it.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class ScheduleAddtionalView extends LinearLayout {
    protected LinearLayout layout;
    protected RoundClipFrameLayout round;
    protected ImageCenterCropView image;
    protected ConstraintLayout text_area;
    protected Space space;
    protected TextView title_1;
    protected TextView title_2;
    protected TextView date;
    protected ImageView remaining_image;
    protected TextView remaining;
    protected TextView unit;
    protected ConstraintLayout schedule_area;
    protected Space title_space;
    protected ImageView in_session;
    protected ImageView closed;
    protected View divider;
    protected ScheduleDetailModel.WidgetRemain remain;
    protected boolean isPortal = false;
    protected boolean imageVisible = true;
    protected boolean titleVisible = true;
    protected boolean dateVisible = true;
    protected boolean remainingVisible = true;

    public ScheduleAddtionalView(Context context) {
        super(context);
        init();
    }

    public ScheduleAddtionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleAddtionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.row_additional_schedule, this);

        // isPortal stays false outside a BaseActivity and is passed to image loading in
        // setImageUrl.
        if (getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity) getContext()).isPortal;
        }

        layout = (LinearLayout) findViewById(R.id.layout);
        round = (RoundClipFrameLayout) findViewById(R.id.round);
        image = (ImageCenterCropView) findViewById(R.id.image);
        text_area = (ConstraintLayout) findViewById(R.id.text_area);
        space = (Space) findViewById(R.id.space);
        title_1 = (TextView) findViewById(R.id.title_1);
        title_2 = (TextView) findViewById(R.id.title_2);
        date = (TextView) findViewById(R.id.date);
        remaining_image = (ImageView) findViewById(R.id.remaining_image);
        remaining = (TextView) findViewById(R.id.remaining);
        unit = (TextView) findViewById(R.id.unit);
        schedule_area = (ConstraintLayout) findViewById(R.id.schedule_area);
        title_space = (Space) findViewById(R.id.title_space);
        in_session = (ImageView) findViewById(R.id.in_session);
        closed = (ImageView) findViewById(R.id.closed);
        divider = findViewById(R.id.divider);
    }

    /**
     * Both title views get the same text because setUp shows title_2 when an image is present and
     * title_1 when it is not.
     */
    public ScheduleAddtionalView setTitle(String title) {
        title_1.setText(title);
        title_2.setText(title);
        title_1.requestLayout();
        title_2.requestLayout();
        return this;
    }

    public ScheduleAddtionalView setDate(String date) {
        this.date.setText(date);
        this.date.requestLayout();
        return this;
    }

    public ScheduleAddtionalView setImageUrl(String file) {
        ImageObject imageObject = new ImageObject();
        imageObject.file = file;
        image.drawableImageObject(imageObject, 16, 9, isPortal);
        return this;
    }

    public ScheduleAddtionalView setIsDivider(boolean isDivider) {
        if (isDivider) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * remain must be non-null: its type is read here and again in setUp.
     */
    public ScheduleAddtionalView setRemain(ScheduleDetailModel.WidgetRemain remain) {
        this.remain = remain;
        // Only the Before type fills the count and unit. For InSession and Closed the text is left
        // unchanged, because setUp shows an icon instead.
        if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Before) {
            this.remaining.setText(String.valueOf(remain.getTime()));
            this.unit.setText(remain.getUnit());
        }
        remaining.requestLayout();
        unit.requestLayout();
        return this;
    }

    public ScheduleAddtionalView setThemeColorOfTitle(int color) {
        title_1.setTextColor(color);
        title_2.setTextColor(color);
        return this;
    }

    public ScheduleAddtionalView setThemeColorOfDate(int color) {
        date.setTextColor(color);
        return this;
    }

    public ScheduleAddtionalView setThemeColorOfRemaining(int color) {
        remaining_image.setColorFilter(color);
        remaining.setTextColor(color);
        unit.setTextColor(color);
        in_session.setColorFilter(color);
        return this;
    }

    public ScheduleAddtionalView setThemeColorOfRemainingClose(int color) {
        closed.setColorFilter(color);
        return this;
    }

    public ScheduleAddtionalView setThemeColorOfDivider(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    /**
     * These four visibility setters only store flags; nothing changes on screen until setUp runs.
     */
    public ScheduleAddtionalView setImageVisible(boolean imageVisible) {
        this.imageVisible = imageVisible;
        return this;
    }

    public ScheduleAddtionalView setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    public ScheduleAddtionalView setDateVisible(boolean dateVisible) {
        this.dateVisible = dateVisible;
        return this;
    }

    public ScheduleAddtionalView setRemainingVisible(boolean remainingVisible) {
        this.remainingVisible = remainingVisible;
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks are attached to the inner layout, so the listener fires for taps on the row
        // content rather than on this outer LinearLayout.
        layout.setOnClickListener(l);
    }

    @Override
    public void setAlpha(float alpha) {
        // super.setAlpha is not called, so the container keeps its own opacity and only these
        // children fade.
        image.setAlpha(alpha);
        title_1.setAlpha(alpha);
        title_2.setAlpha(alpha);
        // The date always draws at 32% of the requested alpha: 1.0 gives 0.32, and the 0.32 used
        // for closed items gives about 0.10.
        date.setAlpha(1f * 0.32f * alpha);
        remaining_image.setAlpha(alpha);
        remaining.setAlpha(alpha);
        unit.setAlpha(alpha);
        in_session.setAlpha(alpha);
        closed.setAlpha(alpha);
    }

    public ScheduleAddtionalView setUp() {

        // Closed items are faded through setAlpha(0.32f). Any other type resets to full alpha, so
        // a reused row does not stay dimmed.
        if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Closed) {
            setAlpha(0.32f);
        } else {
            setAlpha(1.0f);
        }

        if (imageVisible) {
            round.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
        } else {
            round.setVisibility(View.GONE);
        }

        // Image only: hide the whole text area
        if (imageVisible && !titleVisible && !dateVisible && !remainingVisible) {
            text_area.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            return this;
        }

        // With an image the title sits in title_2; without one, title_1 is used and title_2 is
        // removed.
        if (titleVisible) {
            if (imageVisible) {
                title_1.setVisibility(View.GONE);
                title_2.setVisibility(View.VISIBLE);
            } else {
                title_2.setVisibility(View.GONE);
                title_1.setVisibility(View.VISIBLE);
            }
        } else {
            if (imageVisible) {
                // With an image and no title, title_2 stays INVISIBLE to keep its height in the
                // text area.
                title_2.setVisibility(View.INVISIBLE);
            } else {
                title_2.setVisibility(View.GONE);
            }
            title_1.setVisibility(View.GONE);
        }

        // Hiding schedule_area leaves the visibilities of its child views untouched.
        if (!dateVisible && !remainingVisible) {
            schedule_area.setVisibility(View.GONE);
        } else {
            if (dateVisible) {
                date.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the date's space in the schedule area when only the status is
                // shown.
                date.setVisibility(View.INVISIBLE);
            }
            // All status views start INVISIBLE so that only the one matching the remain type is
            // shown, while the others still reserve their space.
            remaining_image.setVisibility(View.INVISIBLE);
            remaining.setVisibility(View.INVISIBLE);
            unit.setVisibility(View.INVISIBLE);
            in_session.setVisibility(View.INVISIBLE);
            closed.setVisibility(View.INVISIBLE);
            if (remainingVisible) {
                // Example: InSession shows only in_session, Closed shows only closed, and Before
                // shows the image, count and unit.
                if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Before) {
                    remaining_image.setVisibility(View.VISIBLE);
                    remaining.setVisibility(View.VISIBLE);
                    unit.setVisibility(View.VISIBLE);
                } else if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.InSession) {
                    in_session.setVisibility(View.VISIBLE);
                } else if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Closed) {
                    closed.setVisibility(View.VISIBLE);
                }
            } else if (dateVisible && !titleVisible && !imageVisible && !remainingVisible) {
                remaining_image.setVisibility(View.GONE);
                remaining.setVisibility(View.GONE);
                unit.setVisibility(View.GONE);
                in_session.setVisibility(View.GONE);
                closed.setVisibility(View.GONE);
            }
        }

        // Example: no image with title and date shown gives title_space VISIBLE and, below, space
        // GONE. No image with only a title gives title_space GONE.
        if (!imageVisible && titleVisible && (dateVisible || remainingVisible)) {
            title_space.setVisibility(View.VISIBLE);
        } else if (imageVisible && (dateVisible || titleVisible || remainingVisible)) {
            title_space.setVisibility(View.VISIBLE);
        } else {
            title_space.setVisibility(View.GONE);
        }

        if (imageVisible && (dateVisible || titleVisible || remainingVisible)) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }

        // Redraw and re-measure after the visibility changes above.
        invalidate();
        requestLayout();
        return this;
    }
}
