/*
 * Result callback created by ProductSelectClick1 for each click. It forwards obj to the owning
 * click's MixViewFiller to fill that click's BoutiqueGridAdapter, using "single_product" and
 * false.
 */
package com.dangdang.buy2.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductSelectCallback1 implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductSelectClick1 owner;

    ProductSelectCallback1(ProductSelectClick1 click) {
        super();
        owner = click;
    }

    @Override
    public final void onResult(Object obj) {
        // A loaded hot-fix patch handles the result instead
        if(PatchProxy.proxy(new Object[] {
           obj
        }, this, patchRedirect, false, 17060, new Class[] {
            Object.class
        }, Void.TYPE).isSupported)
            return;
        // The adapter and filler are read through owner at result time, and the returned boolean
        // is discarded.
        owner.productTracker.fillAdapterFromMix(owner.productAdapter, "single_product", obj, false);
    }
}
