/*
 * Reacts to the batch clean page's cart request finishing. When the hosting activity is still
 * alive and the response checks out, it hands the returned product list back to the fragment so
 * the cart is redrawn.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：请求完成后刷新购物车
 */
public final class BatchCleanCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartBatchCleanFragment fragment;
    final NewCartRequest request;

    BatchCleanCallback(CartBatchCleanFragment f, NewCartRequest r) {
        fragment = f;
        request = r;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8716, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Async replies can arrive after the page is closed, so a missing or finishing activity
        // ends the callback before refreshCart is reached.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (request.checkResponse()) {
            // A passing response that carries no cart data leaves the list as it was.
            if (request.getCartData() != null) {
                fragment.refreshCart(request.getCartData().getProducts());
            }
        }
    }
}
