/*
 * Result callback that fills the adapter from obj through MixViewFiller with the flag true, unlike
 * the other product callbacks, and unchecks the stored ToggleListener when that fill reports
 * false.
 */
package com.dangdang.buy2.callback;

import com.dangdang.adapter.BoutiqueGridAdapter;
import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductSelectFallback implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Unchecked only when fillAdapterFromMix returns false.
     */
    final ToggleListener fallback;
    final BoutiqueGridAdapter productAdapter;
    final MixViewFiller productTracker;

    ProductSelectFallback(MixViewFiller filler, BoutiqueGridAdapter adapter, ToggleListener listener) {
        super();
        productTracker = filler;
        productAdapter = adapter;
        fallback = listener;
    }

    @Override
    public final void onResult(Object obj) {
        // A loaded hot-fix patch handles the result instead
        if(PatchProxy.proxy(new Object[] {
           obj
        }, this, patchRedirect, false, 17063, new Class[] {
            Object.class
        }, Void.TYPE).isSupported)
            return;
        // A true return leaves the toggle as it is. Only a false return calls setChecked(false).
        if(!productTracker.fillAdapterFromMix(productAdapter, "single_product", obj, true))
            fallback.setChecked(false);
    }
}
