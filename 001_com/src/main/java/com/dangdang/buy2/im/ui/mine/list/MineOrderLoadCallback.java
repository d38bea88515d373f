/*
 * Page loader for the order list. Each loadPage builds an OrderListRequest from the fragment's
 * shop id, customer id, order status, page index and page size. It sends the request
 * asynchronously with a MineOrderResponseCallback, which delivers the result back to the same
 * fragment.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.mine.base.PageLoader;
import com.dangdang.buy2.im.ui.mine.request.OrderListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MineOrderLoadCallback implements PageLoader<MessageItem<DDMessage>> {
    public static ChangeQuickRedirect patchRedirect;
    final MineOrderListFragment fragment;

    @Override // com.dangdang.buy2.im.ui.mine.base.PageLoader
    public final boolean isLoadMoreEnabled() {
        return false;
    }

    MineOrderLoadCallback(MineOrderListFragment mineOrderListFragment) {
        this.fragment = mineOrderListFragment;
    }

    @Override // com.dangdang.buy2.im.ui.mine.base.PageLoader
    public final void loadPage(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, 15638, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Both loadPage arguments are unused. Paging comes from the fragment's own pageIndex
            // and pageSize fields, so the fragment must set those before calling.
            OrderListRequest request = new OrderListRequest(this.fragment.getContext(), this.fragment.shopId, this.fragment.customerId);
            request.setOrderStatus(this.fragment.orderStatus);
            request.setPageIndex(this.fragment.pageIndex);
            request.setPageSize(this.fragment.pageSize);
            // No isAlive check happens before sending; liveness is checked only in the response
            // callback.
            request.setShowLoading(true);
            request.asyncJsonRequest(new MineOrderResponseCallback(this, request));
        }
    }
}
