/*
 * Starts paging in MyPhoneOrder when the list stops scrolling with its last order row in view. It
 * calls loadMore only when a previous orderRequest exists. The adapter must also hold fewer rows
 * than that request's reported order count, and at least 10 orders must be loaded.
 */
package com.dangdang.buy2.widget;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderScrollListener
        implements AbsListView.OnScrollListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyPhoneOrder order;

    OrderScrollListener(MyPhoneOrder paramMyPhoneOrder)
    {
        this.order = paramMyPhoneOrder;
    }
    
    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {
        if (PatchProxy.proxy(new Object[]{paramAbsListView, paramInt}, this, changeQuickRedirect, false, 25633, new Class[]{AbsListView.class, int.class}, void.class).isSupported) {
            return;
        }
        // idle and scrolled to the last item: load the next page if there is one
        if ((paramInt == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (this.order.listView.getLastVisiblePosition() - this.order.listView.getFooterViewsCount() == this.order.orderAdapter.getCount() - 1))
        {
            if (this.order.orderRequest == null) {
                return;
            }
            if ((this.order.orderAdapter.getCount() == this.order.orderRequest.getResult().getOrderCount()) || (this.order.orders.size() < 10)) {
                return;
            }
            this.order.loadMore();
        }
    }
    
    @Override
    public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {}
}
