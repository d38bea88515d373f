/*
 * Result callback created by a SecondProductClickListener; it fills that listener's
 * BoutiqueGridAdapter with the returned data via the listener's MixViewFiller under
 * "single_product", without redrawing the MixViewAdapter itself.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.callback.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondProductCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondProductClickListener parent;

    SecondProductCallback(SecondProductClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 635, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // The boolean returned by the fill is discarded.
            this.parent.tracker.fillAdapterFromMix(this.parent.listener, "single_product", data, false);
        }
    }
}
