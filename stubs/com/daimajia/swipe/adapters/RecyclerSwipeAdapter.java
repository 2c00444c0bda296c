// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served): a RecyclerView adapter
// whose rows hold a SwipeLayout, found by getSwipeLayoutResourceId.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's adapter, this stub holds no item manager and has no openItem, closeItem or
 * closeAllItems methods.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Id of the SwipeLayout inside the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);
}
