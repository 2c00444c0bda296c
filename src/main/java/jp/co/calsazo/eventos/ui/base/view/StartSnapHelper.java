/*
 * Snap helper for RecyclerView that lines up the chosen item with the start edge. findSnapView
 * picks the item, and calculateDistanceToFinalSnap returns how far to scroll it. One orientation
 * helper per axis is created on first use and cached. Layout managers that are not a
 * LinearLayoutManager fall back to the parent's centre-based choice of view.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 先頭揃えのスナップ
 * A LinearSnapHelper that snaps the item nearest the start edge to the start of the RecyclerView,
 * instead of to the centre; at the end of the list the last item stays where it is.
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Only the axes the layout manager can scroll get a distance; the other entry stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            OrientationHelper helper = layoutManager.canScrollHorizontally()
                    ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
            // The horizontal helper is used whenever horizontal scrolling is possible; otherwise
            // the vertical one is used.
            return getStartView((LinearLayoutManager) layoutManager, helper);
        }
        return super.findSnapView(layoutManager);
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // Positive when the item starts after the padded start edge, so scrolling by this amount
        // brings it back to the edge; for example, an item starting at 40 px with 16 px of padding
        // gives 24.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    /**
     * 先頭側でスナップさせるView。リストの最後まで見えている時は null（動かさない）。
     */
    private View getStartView(LinearLayoutManager layoutManager, OrientationHelper helper) {
        int firstChild = layoutManager.findFirstVisibleItemPosition();
        if (firstChild == RecyclerView.NO_POSITION) {
            return null;
        }
        // Once the last item is fully visible, no view is returned and no snap happens, so the end
        // of the list is not pulled back.
        boolean isLastItem = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (isLastItem) {
            return null;
        }
        View child = layoutManager.findViewByPosition(firstChild);
        if (child == null) {
            return null;
        }
        int end = helper.getDecoratedEnd(child);
        // The first item is kept while at least half of it is on screen; for a 200 px item, an end
        // at 120 px keeps it and an end at 80 px picks the next item.
        if (end >= helper.getDecoratedMeasurement(child) / 2 && end > 0) {
            return child;
        }
        // Can be null if the next position has no laid-out view, which also means no snap.
        return layoutManager.findViewByPosition(firstChild + 1);
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Created on the first call and reused from this field on every later call.
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
