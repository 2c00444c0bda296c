/*
 * Hosts a row of MatchViewerMainStreamView pages inside a PagingScrollView within a ScrollView.
 * createPlayerView appends a page that jumps to its own index when tapped. updateLayout switches
 * between horizontal paging and a vertical stack with dividers. Each page's intended visibility is
 * kept in its tag, so hiding and re-showing the container restores pages hidden one by one. The
 * paging limit is the number of visible pages. onLayout sizes every page to the container width at
 * 16:9, or to full height when the container spans the whole screen.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.ui.base.view.PagingScrollView;

public class MatchViewerMainStreamLayout extends ScrollView {

    private LinearLayout linearLayout;
    private PagingScrollView pagingScrollView;

    public MatchViewerMainStreamLayout(Context context) {
        super(context);
        init();
    }

    public MatchViewerMainStreamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerMainStreamLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){

        pagingScrollView = new PagingScrollView(getContext());
        addView(pagingScrollView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The divider is set here, but updateLayout shows it only in vertical mode.
        linearLayout.setDividerDrawable(getContext().getDrawable(R.drawable.match_viewer_layout_space));
        pagingScrollView.addView(linearLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public MatchViewerMainStreamView createPlayerView(){

        MatchViewerMainStreamView playerView = new MatchViewerMainStreamView(getContext());
        playerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = linearLayout.indexOfChild(v);
                setCurrentPage(index);
            }
        });
        // Setting the tag before adding is required: restorePlayerView casts every child's tag to
        // Integer.
        showPlayerView(playerView);
        linearLayout.addView(playerView);

        // Each new page resets the layout to horizontal with scrolling disabled.
        updateLayout(false, false);

        return playerView;
        }

    public MatchViewerPlayerView getPlayerView(int index){
        // An index past the last child returns null instead of throwing.
        if(index < linearLayout.getChildCount()){
            return ((MatchViewerMainStreamView)linearLayout.getChildAt(index)).getPlayerView();
        }else {
            return null;
        }
    }

    public MatchViewerMainStreamView getMainStreamView(int index){
        if(index < linearLayout.getChildCount()){
            return ((MatchViewerMainStreamView)linearLayout.getChildAt(index));
        }else {
            return null;
        }
    }

    public void updateLayout(boolean scrollMode, boolean popupMode){

        pagingScrollView.setScrollEnable(scrollMode);
        // The stack is vertical only in popup mode without scrolling. For example, (false, true)
        // gives VERTICAL, while (true, true) gives HORIZONTAL.
        linearLayout.setOrientation(popupMode && !scrollMode ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        if(linearLayout.getOrientation() == LinearLayout.VERTICAL){
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }else {
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        linearLayout.setDividerDrawable(getContext().getDrawable(R.drawable.match_viewer_layout_space));
    }

    public int getCurrentPage(){
        return pagingScrollView.getCurrentPage();
    }
    public void setCurrentPage(int index){
        pagingScrollView.setCurrentPage(index);
    }
    public void setOnPageChangeListener(PagingScrollView.OnPageChangeListener listener) {
        pagingScrollView.setOnPageChangeListener(listener);
    }

    public void hidePlayerView(int index){
        if(index < linearLayout.getChildCount()){
            hidePlayerView(linearLayout.getChildAt(index));
        }
    }

    public void showPlayerView(int index){
        if(index < linearLayout.getChildCount()) {
            showPlayerView(linearLayout.getChildAt(index));
        }
    }

    private void hidePlayerView(View playerView){
        playerView.setVisibility(View.GONE);
        // The tag records the intended state so setVisibility(VISIBLE) can bring back exactly this
        // state.
        playerView.setTag(View.GONE);
        updateMaxPage();
    }

    private void showPlayerView(View playerView){
        playerView.setVisibility(View.VISIBLE);
        playerView.setTag(View.VISIBLE);
        updateMaxPage();
    }

    /**
     * The page limit counts only children whose visibility is VISIBLE at the moment of the call.
     */
    private void updateMaxPage(){
        int count = 0;
        for(int i = 0; i < linearLayout.getChildCount(); i++){
            if(linearLayout.getChildAt(i).getVisibility() == View.VISIBLE){
                count++;
            }
        }
        pagingScrollView.setMaxPage(count);
    }

    private void restorePlayerView(){
        for(int i = 0; i < linearLayout.getChildCount(); i++){
            View playerView = linearLayout.getChildAt(i);
            playerView.setVisibility((Integer)playerView.getTag());
        }
    }

    public int getPlayerViewNum(){
        return linearLayout.getChildCount();
    }

    protected void onLayout (boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed, left, top, right, bottom);

        {
            int width = right - left;
            int screenWidth = ComponentSizeUtil.getScreenWidth();
            int screenHeight = ComponentSizeUtil.getScreenHeight();

            // The layout counts as fullscreen when its right edge equals the longer screen side
            // and its bottom equals the shorter one. On a 1080x1920 screen, right=1920 and
            // bottom=1080 gives the full height. Otherwise a width of 1080 gives 1080*9/16 = 607,
            // with the fraction dropped.
            boolean fullscreenButton = Math.max(screenWidth, screenHeight) == right && Math.min(screenWidth, screenHeight) == bottom;
            int height = fullscreenButton ? bottom - top : width * 9 / 16 ;
            for (int i = 0; i < linearLayout.getChildCount(); i++){
                MatchViewerMainStreamView playerView = (MatchViewerMainStreamView)linearLayout.getChildAt(i);
                ViewGroup.LayoutParams params = playerView.getLayoutParams();
                // Unchanged sizes are skipped to avoid re-requesting layout on every pass.
                if (!changed && params.height == height && params.width == width) {
                    continue;
                }
                params.height = height;
                params.width = width;
                playerView.setLayoutParams(params);

                playerView.setFullscreenButton(fullscreenButton);
            }
        }
    }

    public void setVisibility(int visibility){
        super.setVisibility(visibility);

        if(visibility == View.VISIBLE){
            restorePlayerView();
        }else {
            // Hiding the container hides each page without touching its tag, so the per-page state
            // survives for restorePlayerView.
            for(int i = 0; i < linearLayout.getChildCount(); i++){
                linearLayout.getChildAt(i).setVisibility(visibility);
            }
        }
    }
}
