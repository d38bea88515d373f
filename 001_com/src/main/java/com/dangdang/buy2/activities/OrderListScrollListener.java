/*
 * Drives paging and the enabling of pull-to-refresh for the order list. When scrolling stops, it
 * records the first visible position. If the last adapter row is on screen, it loads the next page
 * unless all totalCount orders are present or a load is already running. While scrolling, it
 * enables the refresh frame only when the first row sits flush with the top of the list.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderListScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderListActivity activity;

    OrderListScrollListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 5805, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, with 20 orders and one footer, the last visible position is 20 when the
        // final order row shows, and 20 - 1 equals 20 - 1, so paging is considered.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Saved on every idle stop, whether or not a page loads.
            this.activity.pageOffset = this.activity.orderListView.getFirstVisiblePosition();
            // Load the next page once the last item becomes visible
            if (this.activity.orderListView.getLastVisiblePosition() - this.activity.orderListView.getFooterViewsCount() == this.activity.orderAdapter.getCount() - 1) {
                // No further page is requested once totalCount orders are loaded. A load starts only
                // while no page is loading, so repeated idle stops do not stack loads.
                if (this.activity.orderAdapter.getCount() >= this.activity.totalCount) {
                    return;
                }
                if (!this.activity.isPageLoading) {
                    this.activity.loadMoreOrders();
                    // Set after the load starts; with 20 rows it becomes 19, the index of the last
                    // row that existed before the new page.
                    this.activity.selectionPosition = this.activity.orderAdapter.getCount() - 1;
                }
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 5806, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getChildAt takes an index among visible children, while firstVisibleItem is an adapter
        // position. The two agree when firstVisibleItem is 0, which is the only case the check
        // below accepts.
        View childAt = view.getChildAt(firstVisibleItem);
        // A null child, as in an empty list, also counts as being at the top, so pull-to-refresh
        // stays enabled.
        this.activity.refreshFrame.setEnabled((firstVisibleItem == 0 && (childAt == null || childAt.getTop() == 0)) ? true : false);
    }
}
