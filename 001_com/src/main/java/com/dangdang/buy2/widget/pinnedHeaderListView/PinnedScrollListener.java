/*
 * Forwards every scroll event to the list's own scrollListener, if set, then decides whether the
 * pinned header is shown. With an adapter and at least one visible item, a first visible row of a
 * pinned view type keeps the header hidden while that row sits at the top padding and updates it
 * once the row moves. Otherwise the header follows the section position from getHeaderPosition.
 */
package com.dangdang.buy2.widget.pinnedHeaderListView;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * 滚动监听
 * Wrapping {@link AbsListView.OnScrollListener}.
 */
final class PinnedScrollListener implements AbsListView.OnScrollListener {

    final PinnedSectionListView listView;

    PinnedScrollListener(final PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

        // Forwarding comes before the early returns, so the outer listener gets every event, even
        // with no adapter or no visible items.
        if (listView.scrollListener != null) {
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        final ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }

        if (visibleItemCount == 0) {
            return;
        }

        final boolean isFirstVisibleItemSection = PinnedSectionListView.isItemViewTypePinned(adapter, adapter.getItemViewType(firstVisibleItem));
        if (isFirstVisibleItemSection) {
            // Child 0 is the view of firstVisibleItem. When it is flush with the top padding, the
            // real section row is fully in place, so the floating header is hidden.
            View sectionView = listView.getChildAt(0);
            if (sectionView.getTop() != listView.getPaddingTop()) {
                listView.updateHeader(firstVisibleItem, firstVisibleItem, visibleItemCount);
            } else {
                listView.hideHeader();
            }
        } else {
            final int sectionPosition = listView.getHeaderPosition(firstVisibleItem);
            // A negative position from getHeaderPosition hides the header.
            if (sectionPosition >= 0) {
                listView.updateHeader(sectionPosition, firstVisibleItem, visibleItemCount);
            } else {
                listView.hideHeader();
            }

        }
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Scroll-state changes are only forwarded and do not touch the header.
        if (listView.scrollListener != null) {
            listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

}
