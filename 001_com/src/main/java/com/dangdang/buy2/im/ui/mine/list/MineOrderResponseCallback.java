/*
 * Handles the reply to an order-list request. It first tells the fragment the request is finished.
 * Then, only while the fragment is alive, it shows the parsed order list or reports a load
 * failure.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.ui.mine.request.OrderListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MineOrderResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept to reach the fragment that issued the request; the request itself carries the parsed
     * resultList.
     */
    final MineOrderLoadCallback host;
    final OrderListRequest request;

    MineOrderResponseCallback(MineOrderLoadCallback mineOrderLoadCallback, OrderListRequest request) {
        this.host = mineOrderLoadCallback;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15639, new Class[0], Void.TYPE).isSupported) {
            this.host.fragment.onRequestFinished();
            if (this.host.fragment.isAlive()) {
                if (this.request.checkResponse()) {
                    this.host.fragment.showOrderResult(this.request.resultList);
                } else {
                    this.host.fragment.onLoadFailed();
                }
            }
        }
    }
}
