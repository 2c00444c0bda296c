/*
 * Compound button for a match viewer replay. It inflates a fixed layout into itself and keeps
 * references to the base area, icon, label and a preparation overlay. Its setters restyle those
 * views. Callers set text, icon and colours, then toggle the overlay with setStatus as the video
 * becomes ready.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class MatchViewerReplayButton extends FrameLayout {

    private View baseLayout;
    private ImageView imageView;
    private TextView textView;
    private TextView preparationView;

    public MatchViewerReplayButton(Context context) {
        this(context, null);
    }

    public MatchViewerReplayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so inflation and view lookup happen once
     * whichever constructor is used. The overlay starts visible with the preparation message and
     * stays that way until setStatus(true) is called.
     */
    public MatchViewerReplayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_match_viewer_replay_button, this);
        baseLayout = findViewById(R.id.match_viewer_replay_button_base);
        imageView = (ImageView) findViewById(R.id.match_viewer_replay_button_icon);
        textView = (TextView) findViewById(R.id.match_viewer_replay_button_text);
        preparationView = (TextView) findViewById(R.id.match_viewer_replay_button_preparation_view);
        preparationView.setText(R.string.match_viewer_video_preparation);
        preparationView.setTextColor(Color.WHITE);
        preparationView.setBackgroundColor(ColorUtil.addAlpha(Color.BLACK, 0.5f));
        // Makes the frame itself respond to taps and pressed states; no listener is attached here.
        setClickable(true);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setColor(int color, int baseColor) {
        GradientDrawable drawable = new GradientDrawable();
        // setCornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. So only the right-hand corners of the icon background are rounded, each by
        // the match_viewer_radius dimension.
        drawable.setCornerRadii(new float[]{
                0,
                0,
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_radius),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_radius),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_radius),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_radius),
                0,
                0
        });
        drawable.setColor(color);
        imageView.setBackground(drawable);
        baseLayout.setBackgroundColor(baseColor);
    }

    public void setStatus(boolean ready) {
        // true removes the overlay completely; false shows the preparation message over the button
        // again.
        preparationView.setVisibility(ready ? View.GONE : View.VISIBLE);
    }
}
