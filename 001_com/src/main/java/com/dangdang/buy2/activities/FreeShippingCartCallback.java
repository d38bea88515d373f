/*
 * Cart reply handler for FreeShippingActivity. It reads the amount still missing for free shipping
 * and the free-shipping threshold from the cart data, stores both on the activity and refreshes
 * its message. Nothing happens if the activity is finishing, the response fails its check, or the
 * cart data is null.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.buy2.cart.model.CartData;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeShippingCartCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final FreeShippingActivity activity;
    final NewCartRequest cartResult;

    FreeShippingCartCallback(FreeShippingActivity activity, NewCartRequest cartResult) {
        this.activity = activity;
        this.cartResult = cartResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets no updates, so a late reply does not touch a closing screen.
        if (!this.activity.isFinishing()) {
            if (this.cartResult.checkResponse()) {
                CartData result = this.cartResult.getCartData();
                // Cart data can be null even when the check passes, so the activity's amounts are
                // only replaced when data is present.
                if (result != null) {
                    // A missing or unparsable amount becomes 0.0 rather than throwing.
                    // NewCartRequest keeps free_shipping_lack_money in couponCode and free_shipping_money in addressId.
                    this.activity.lackMoney = NumberParser.parseDouble(result.couponCode, 0.0D);
                    this.activity.freeShippingMoney = NumberParser.parseDouble(result.addressId, 0.0D);
                    // The message is refreshed only after both amounts are set, so it reads a
                    // matching pair.
                    this.activity.refreshMessage();
                }
            }

        }
    }
}
