/*
 * Completes a promotion-choice request: when the response checks out, the promotion list fragment
 * notifies listeners and reloads, and on a failed check nothing happens.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.request.CartChoicePromotionRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromotionResponseCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartPromotionListFragment fragment;

    final CartChoicePromotionRequest response;

    PromotionResponseCallback(CartPromotionListFragment fragment, CartChoicePromotionRequest response) {
        this.fragment = fragment;
        this.response = response;

    }

    @Override
    public final void callBack() {
        // A Robust patch that handles the call skips both steps.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7435, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (response.checkResponse()) {
            // notifyRefresh is called before reload, the same order the other reload callbacks
            // use.
            fragment.notifyRefresh();
            fragment.reload();
        }
    }
}
