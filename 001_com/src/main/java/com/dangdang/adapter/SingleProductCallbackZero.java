/*
 * Receives the result of the product action started by ProductClickListenerZero and writes it into
 * that listener's BoutiqueGridAdapter through its MixViewFiller, passing "single_product" and
 * false.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.callback3.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SingleProductCallbackZero implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductClickListenerZero parent;

    SingleProductCallbackZero(ProductClickListenerZero productClickListenerZero) {
        this.parent = productClickListenerZero;
    }

    @Override
    public final void onResult(Object result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 665, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // The boolean that fillAdapterFromMix returns is not read, and no list redraw is
            // requested here by this callback.
            this.parent.helper.fillAdapterFromMix(this.parent.product, "single_product", result, false);
        }
    }
}
