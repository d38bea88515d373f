/*
 * Counts finished requests for the reduce-price fragment in its shared emptyGroupCount field; the
 * call that makes the count exactly three fires the completion and state listeners, each only when
 * it is set.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReducePriceCounterCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartReducePriceFragment fragment;

    ReducePriceCounterCallback(CartReducePriceFragment fragmentT) {
        this.fragment = fragmentT;

    }

    @Override
    public final void callBack() {

        // A Robust patch that handles the call leaves the counter unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7450, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // listeners are notified once the third callback has arrived
        fragment.emptyGroupCount++;
        // Because the test is equality rather than at-least, calls after the third never fire the
        // listeners again.
        if (fragment.emptyGroupCount == 3) {
            if (fragment.completeListener != null) {
                fragment.completeListener.onRefresh();
            }
            if (fragment.stateListener != null) {
                fragment.stateListener.onDismiss();
            }
        }
    }
}
