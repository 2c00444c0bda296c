/*
 * A small status badge whose label, icon and background color follow a stream status.
 * setDateString only stores the text, and setStatus reads it for the states before or after a
 * broadcast, so the date must be set first. Live and Archive show fixed labels. The scheduled and
 * ended states show the date and hide the badge when it is null or empty. Stop and Unknown always
 * hide it.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;

public class LiveStreamStatusView extends FrameLayout {
    private ImageView imageView;
    private TextView textView;
    private String dateString;

    public LiveStreamStatusView(Context context) {
        super(context);
        init();
    }

    public LiveStreamStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveStreamStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveStreamStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_live_stream_status, this);
        imageView = findViewById(R.id.live_stream_status_image_view);
        textView = findViewById(R.id.live_stream_status_text_view);
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    /**
     * status must not be null, since a switch on a null enum throws NullPointerException.
     */
    public void setStatus(LiveStreamEntity.Status status) {
        switch (status) {
            case Live:
                setVisibility(VISIBLE);
                textView.setText("LIVE");
                imageView.setVisibility(VISIBLE);
                setBackgroundColor(Color.rgb(255, 0, 0));
                break;
            case Archive:
                setVisibility(VISIBLE);
                textView.setText("VIDEO");
                imageView.setVisibility(GONE);
                setBackgroundColor(Color.rgb(0, 0, 255));
                break;
            case None:
            case Preparation:
                // None and Preparation share a green badge; an empty date string hides the whole
                // badge rather than showing an empty green box.
                setVisibility(StringUtil.nullOrEmpty(dateString) ? GONE : VISIBLE);
                imageView.setVisibility(GONE);
                textView.setText(dateString);
                setBackgroundColor(Color.rgb(13, 190, 20));
                break;
            case End:
                setVisibility(StringUtil.nullOrEmpty(dateString) ? GONE : VISIBLE);
                imageView.setVisibility(GONE);
                textView.setText(dateString);
                setBackgroundColor(Color.rgb(51, 51, 51));
                break;
            // The hidden states leave the background color unchanged, so it is set again by
            // whichever visible state comes next.
            case Stop:
                setVisibility(GONE);
                imageView.setVisibility(GONE);
                textView.setText("");
                break;
            case Unknown:
                setVisibility(GONE);
                imageView.setVisibility(GONE);
                textView.setText("");
                break;
        }
    }
}
