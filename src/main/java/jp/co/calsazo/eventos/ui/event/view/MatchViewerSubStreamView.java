/*
 * Thumbnail cell for one sub-stream. It inflates a layout holding a MatchViewerPlayerView, a title
 * and a red CircleView marker, and gives the border view a rounded background from LayoutUtil. The
 * title and marker stay invisible until setTitle supplies text, and visibility changes are pushed
 * down to the player view.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.ui.base.view.CircleView;

public class MatchViewerSubStreamView extends FrameLayout {

    private MatchViewerPlayerView playerView;
    private CircleView circleView;
    private TextView titleTextView;

    public MatchViewerSubStreamView(Context context) {
        super(context);
        init();
    }

    public MatchViewerSubStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerSubStreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_match_viewer_sub_stream, this);
        playerView = (MatchViewerPlayerView) findViewById(R.id.match_viewer_player_view);
        circleView = (CircleView) findViewById(R.id.match_viewer_main_circle_view);
        titleTextView = (TextView) findViewById(R.id.match_viewer_title_text_view);
        circleView.setColor(Color.RED);
        // INVISIBLE rather than GONE, so the cell keeps its layout before a title arrives.
        titleTextView.setVisibility(View.INVISIBLE);
        circleView.setVisibility(View.INVISIBLE);
        findViewById(R.id.match_viewer_main_border_view).setBackground(
                LayoutUtil.getRoundDrawable(
                        0,
                        ColorUtil.addAlpha(Color.WHITE, 0.5f),
                        1,
                        0));
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
        // Any title, even an empty string, also reveals the marker.
        titleTextView.setVisibility(View.VISIBLE);
        circleView.setVisibility(View.VISIBLE);
    }

    public MatchViewerPlayerView getPlayerView() {
        return playerView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Forwarded explicitly so the player view follows the cell. MatchViewerSubStreamLayout
        // hides and restores cells by calling this method.
        playerView.setVisibility(visibility);
    }
}
