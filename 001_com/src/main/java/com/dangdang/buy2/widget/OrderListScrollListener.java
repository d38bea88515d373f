/*
 * loads the next page of phone orders when the order list stops scrolling with its last data row
 * visible. onScroll does nothing; only scroll state changes are watched.
 */
package com.dangdang.buy2.widget;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderListScrollListener implements android.widget.AbsListView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;
    final MyPhoneOrder order;

    OrderListScrollListener(MyPhoneOrder myphoneorder) {
        order = myphoneorder;
    }

    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (PatchProxy.proxy(new Object[]{
                listView, new Integer(scrollState)
        }, this, patchRedirect, false, 21682, new Class[]{
                android.widget.AbsListView.class, Integer.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        // idle at the last item: load the next page unless all orders are shown
        if (scrollState == 0 && order.orderListView.getLastVisiblePosition() - order.orderListView.getFooterViewsCount() == -1 + order.adapter.getCount()) {
            // reached only at the last data row, since footers are subtracted first; e.g. 20
            // orders plus one footer, fully scrolled, gives 20 - 1 = 19, which matches 20 - 1.
            if (order.loader == null) {
                return;
            }
            // no paging happens before a first load exists, once the adapter holds as many rows as
            // the result's order count, or while fewer than 10 details are held.
            if (order.adapter.getCount() != order.loader.getResult().getOrderCount() && order.orderDetails.size() >= 10) {
                MyPhoneOrder.loadMore(order);
            }
        }
    }
}
