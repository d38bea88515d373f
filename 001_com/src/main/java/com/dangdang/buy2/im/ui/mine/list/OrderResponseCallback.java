/*
 * Completes an order-list request by ending the loading indicator. If the fragment's UI is still
 * ready, it then shows the parsed cards or an empty state.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.ui.mine.card.OrderCards;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MineOrderLoadListener owner;
    final OrderCards request;

    OrderResponseCallback(MineOrderLoadListener owner, OrderCards request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading stops before the readiness check, so the indicator is cleared even when the
        // results are dropped.
        this.owner.fragment.stopLoading();
        if (this.owner.fragment.isUiReady()) {
            // A failed response check shows the empty state rather than an error.
            if (this.request.checkResponse()) {
                this.owner.fragment.setListData(this.request.cards);
            } else {
                this.owner.fragment.showEmptyState();
            }
        }
    }
}
