/*
 * Receives the result of the product action started by ProductClickListenerTwo and writes it into
 * that listener's BoutiqueGridAdapter through its MixViewFiller, passing "single_product" and
 * false.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.callback3.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SingleProductCallbackTwo implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductClickListenerTwo parent;

    SingleProductCallbackTwo(ProductClickListenerTwo productClickListenerTwo) {
        this.parent = productClickListenerTwo;
    }

    @Override
    public final void onResult(Object result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 669, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // The boolean that fillAdapterFromMix returns is not read, and no list redraw is
            // requested here.
            this.parent.helper.fillAdapterFromMix(this.parent.product, "single_product", result, false);
        }
    }
}
