/*
 * Result callback that loads returned data into a BoutiqueGridAdapter through
 * MixViewFiller.fillAdapterFromMix under the "single_product" key, then redraws the owning
 * MixViewAdapter and reports the fill's boolean result to the adapter's dataListener.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.callback.ResultCallback2;
import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductUpdateCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixViewAdapter owner;
    final MixViewFiller tracker;
    final BoutiqueGridAdapter listener;

    ProductUpdateCallback(MixViewAdapter owner, MixViewFiller tracker, BoutiqueGridAdapter listener) {
        this.owner = owner;
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 638, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // Passes true as the last argument, where the single, second and third product
            // callbacks pass false.
            boolean result = this.tracker.fillAdapterFromMix(this.listener, "single_product", data, true);
            this.owner.notifyDataSetChanged();
            this.owner.dataListener.setChecked(result);
        }
    }
}
