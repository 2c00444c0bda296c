/*
 * Wraps one MatchViewerPlayerView in a frame with a title, a red circle marker and a fullscreen
 * button. The title and marker stay hidden until setTitle is called, and any visibility change is
 * passed on to the player.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.view.CircleView;

public class MatchViewerMainStreamView extends FrameLayout {

    private MatchViewerPlayerView playerView;
    private CircleView circleView;
    private TextView titleTextView;
    private ImageView fullscreenButton;

    /**
     * The button is looked up in init, which every constructor calls, so this works on any
     * instance.
     */
    public void setOnFullscreenClickListener(final View.OnClickListener listener) {
        fullscreenButton.setOnClickListener(listener);
    }


    public MatchViewerMainStreamView(Context context) {
        super(context);
        init();
    }

    public MatchViewerMainStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerMainStreamView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {

        inflate(getContext(), R.layout.view_match_viewer_main_stream, this);
        playerView = (MatchViewerPlayerView) findViewById(R.id.match_viewer_player_view);
        circleView = (CircleView)findViewById(R.id.match_viewer_main_circle_view);
        titleTextView = (TextView)findViewById(R.id.match_viewer_title_text_view);
        fullscreenButton = (ImageView)findViewById(R.id.match_viewer_fullscreen_button);
        fullscreenButton.setClickable(true);

        circleView.setColor(Color.RED);

        // INVISIBLE rather than GONE keeps their layout space reserved until setTitle reveals
        // them.
        titleTextView.setVisibility(View.INVISIBLE);
        circleView.setVisibility(View.INVISIBLE);
    }

    public void setTitle(String title){

        titleTextView.setText(title);
        titleTextView.setVisibility(View.VISIBLE);
        circleView.setVisibility(View.VISIBLE);
    }

    public MatchViewerPlayerView getPlayerView(){
        return this.playerView;
    }

    /**
     * MatchViewerMainStreamLayout passes true when it fills the screen, which removes the button
     * entirely.
     */
    public void setFullscreenButton(boolean fullscreen){
        fullscreenButton.setVisibility(fullscreen ? View.GONE: View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility){
        super.setVisibility(visibility);

        // The player's own visibility is set to match, so checks on the player see the same state
        // as this frame.
        playerView.setVisibility(visibility);
    }
}
