package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.request.CartBatchResponse;
import com.dangdang.buy2.cart.model.CartResult;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Updates the cart totals and the tip from a batch cart response.
 */
public final class FreeShippingCartCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final FreeShippingActivity activity;
    final CartBatchResponse cartResult;

    FreeShippingCartCallback(FreeShippingActivity activity, CartBatchResponse cartResult) {
        this.activity = activity;
        this.cartResult = cartResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Responses are ignored once the activity is finishing, and so is a failed check.
        if (!this.activity.isFinishing()) {
            if (this.cartResult.checkResponse()) {
                CartResult result = this.cartResult.getResult();
                // A null result leaves the previous totals and the tip unchanged.
                if (result != null) {
                    // A missing or unparsable amount becomes 0.0 rather than throwing.
                    this.activity.totalAmount = NumberParser.parseDouble(result.totalAmount, 0.0D);
                    this.activity.freeShippingAmount = NumberParser.parseDouble(result.freeShippingAmount, 0.0D);
                    this.activity.updateCartTip();
                }
            }

        }
    }
}
