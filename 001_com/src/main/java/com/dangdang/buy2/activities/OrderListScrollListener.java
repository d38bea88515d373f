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
        // Acts only when scrolling stops (SCROLL_STATE_IDLE is 0), and records the first visible
        // row at that moment.
        if (scrollState == 0) {
            this.activity.firstVisiblePosition = this.activity.listView.getFirstVisiblePosition();
            // Load the next page once the last item becomes visible
            if (this.activity.listView.getLastVisiblePosition() - this.activity.listView.getFooterViewsCount() == this.activity.orderAdapter.getCount() - 1) {
                // No further page is requested once maxCount orders are loaded. A load starts only
                // while loadingState is 0, so repeated idle stops do not stack loads.
                if (this.activity.orderAdapter.getCount() >= this.activity.maxCount) {
                    return;
                }
                if (this.activity.loadingState == 0) {
                    this.activity.loadMore();
                    this.activity.lastVisiblePosition = this.activity.orderAdapter.getCount() - 1;
                }
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 5806, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View childAt = view.getChildAt(firstVisibleItem);
        // Pull-to-refresh is enabled only at the very top: row 0 is first and its top edge is at
        // 0, or no child view is found.
        this.activity.refreshLayout.setEnabled((firstVisibleItem == 0 && (childAt == null || childAt.getTop() == 0)) ? true : false);
    }
}
