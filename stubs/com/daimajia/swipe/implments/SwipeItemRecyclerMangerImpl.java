// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served): keeps the open state of the
// SwipeLayout rows of a RecyclerSwipeAdapter, one open row at a time, across view recycling.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<SwipeLayout> boundLayouts = Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());
    private final WeakHashMap<SwipeLayout, Integer> positions = new WeakHashMap<>();
    /**
     * Only one open position is kept, as in the library's default Single mode; the library's
     * Multiple mode, setMode and openItem/closeItem are absent from this stub.
     */
    private int openPosition = -1;

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Ties the row's SwipeLayout to position and restores that position's open state. */
    public void bindView(View view, int position) {
        SwipeLayout layout = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (layout == null) return;
        if (!boundLayouts.contains(layout)) {
            boundLayouts.add(layout);
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout opened) {
                    Integer p = positions.get(opened);
                    openPosition = p == null ? -1 : p;
                    for (SwipeLayout other : boundLayouts) {
                        if (other != opened && other.isOpen()) other.close();
                    }
                }

                @Override
                public void onClose(SwipeLayout closed) {
                    Integer p = positions.get(closed);
                    if (p != null && p == openPosition) openPosition = -1;
                }
            });
        }
        positions.put(layout, position);
        if (position == openPosition) {
            layout.open(false);
        } else if (layout.isOpen()) {
            // A recycled row still open for its old position.
            layout.close(false);
        }
    }

    public void closeAllItems() {
        openPosition = -1;
        for (SwipeLayout layout : boundLayouts) {
            layout.close();
        }
    }
}
