/*
 * Runs on every frame that the list draws and decides, from the adapter position of the top
 * visible child, whether the sort header has reached the top. The decision only reaches the
 * listener when it changes. A show is one onOffsetChanged(0) call, and a hide is a container reset
 * followed by onStickyReset.
 */
package com.dangdang.buy2.pintuan.widget;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the list for the sort header item (view type 6): once it reaches the top the listener
 * is told to show the sticky copy in {@link StickyHeadContainer}; when it comes back down, to hide it.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private static final int STICKY_VIEW_TYPE = 6;

    private final StickyHeadContainer container;
    private StickyOffsetListener listener;
    /**
     * The last state the listener was told about. Without it the listener would be called on every
     * frame instead of once per change.
     */
    private boolean sticking;

    public StickyItemDecoration(StickyHeadContainer container) {
        this.container = container;
    }

    public void setStickyListener(StickyOffsetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || listener == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // Only positions 0 through the top child are scanned. A header further down the list
        // counts as not at the top.
        int headerPosition = -1;
        for (int i = 0; i <= first && i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == STICKY_VIEW_TYPE) {
                headerPosition = i;
                break;
            }
        }
        // Example: the header is at position 2. With the top child at position 3 the header is off
        // screen, so it is at the top. With the header itself on top and getTop() at 10, it is not
        // at the top yet; at getTop() 0 or below, it is.
        boolean atTop = headerPosition != -1
                && (first > headerPosition || parent.getChildAt(0).getTop() <= 0 && first == headerPosition);
        if (atTop && !sticking) {
            sticking = true;
            listener.onOffsetChanged(0);
        } else if (!atTop && sticking) {
            sticking = false;
            // The translation is put back to 0 before the listener hides the copy.
            container.reset();
            listener.onStickyReset();
        }
    }
}
