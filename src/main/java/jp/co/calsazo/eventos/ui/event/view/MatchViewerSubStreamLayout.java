/*
 * Horizontally scrolling strip of sub-stream thumbnails. createPlayerView appends
 * MatchViewerSubStreamView children to an inner horizontal LinearLayout, and tapping one hides it
 * and reports its index to the OnSelectListener. Each child's intended visibility is kept in its
 * tag, so hiding the whole strip can blank every child and showing it again restores the state
 * chosen through showPlayerView and hidePlayerView. onLayout sizes each child to the strip's
 * height with a 16:9 area plus padding, and positions stay stable because hidden children remain
 * in the container.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import jp.co.calsazo.eventos.R;

public class MatchViewerSubStreamLayout extends HorizontalScrollView {

    private LinearLayout linearLayout;
    private int paddingTopBottom;
    private int paddingStartEnd;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private OnSelectListener onSelectListener;

    public MatchViewerSubStreamLayout(Context context) {
        super(context);
        init();
    }

    public MatchViewerSubStreamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerSubStreamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all constructors. The scroll view gets a single LinearLayout child, which holds
     * every sub-stream view. The padding values are read once for the width calculation in
     * onLayout.
     */
    private void init() {
        this.setHorizontalScrollBarEnabled(false);
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setDividerDrawable(getContext().getDrawable(R.drawable.match_viewer_layout_space));
        addView(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paddingTopBottom = getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_sub_stream_padding_top_bottom);
        paddingStartEnd = getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_sub_stream_padding_start_end);
    }

    public MatchViewerSubStreamView createPlayerView() {
        MatchViewerSubStreamView view = new MatchViewerSubStreamView(getContext());
        showPlayerView(view);
        linearLayout.addView(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time rather than captured at creation, so it
                // matches the child's current position in the container.
                final int position = linearLayout.indexOfChild(v);
                hidePlayerView(position);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position);
                }
            }
        });
        return view;
    }

    public MatchViewerPlayerView getPlayerView(int position) {
        // Returns null when position is at or past the child count; only the upper bound is
        // checked here.
        if (position < linearLayout.getChildCount()) {
            return ((MatchViewerSubStreamView) linearLayout.getChildAt(position)).getPlayerView();
        } else {
            return null;
        }
    }

    public MatchViewerSubStreamView getSubStreamView(int position) {
        if (position < linearLayout.getChildCount()) {
            return (MatchViewerSubStreamView) linearLayout.getChildAt(position);
        } else {
            return null;
        }
    }

    public void hidePlayerView(int position) {
        if (position < linearLayout.getChildCount()) {
            hidePlayerView(linearLayout.getChildAt(position));
        }
    }

    public void showPlayerView(int position) {
        if (position < linearLayout.getChildCount()) {
            showPlayerView(linearLayout.getChildAt(position));
        }
    }

    /**
     * The tag mirrors the chosen visibility so restorePlayerView can reapply it after the whole
     * strip was hidden. Keep both steps together.
     */
    private void hidePlayerView(View view) {
        view.setVisibility(View.GONE);
        view.setTag(View.GONE);
    }

    private void showPlayerView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTag(View.VISIBLE);
    }

    private void restorePlayerView() {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            // The cast relies on every child carrying an Integer tag. That holds for views added
            // by createPlayerView, which calls showPlayerView before adding them.
            view.setVisibility((int) view.getTag());
        }
    }

    public int getPlayerViewNum() {
        return linearLayout.getChildCount();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        {
            final int height = b - t;
            // Example: a height of 180 px with paddingTopBottom 10 and paddingStartEnd 8 gives
            // (160 * 16 / 9) + 16 = 284 + 16 = 300 px wide, since integer division truncates.
            final int width = ((height - paddingTopBottom * 2) * 16 / 9) + paddingStartEnd * 2;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                MatchViewerSubStreamView view = (MatchViewerSubStreamView) linearLayout.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // setLayoutParams requests another layout pass. Skipping children already at this
                // size stops each pass from scheduling the next one.
                if (layoutParams.height == height && layoutParams.width == width) {
                    continue;
                }
                layoutParams.height = height;
                layoutParams.width = width;
                view.setLayoutParams(layoutParams);

            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // 表示された時に表示状態を戻す
            restorePlayerView();
        } else {
            // Children are hidden directly without touching their tags, so the saved per-child
            // state survives until the strip is shown again.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                linearLayout.getChildAt(i).setVisibility(visibility);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
