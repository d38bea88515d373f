/*
 * Completes a product action for the mix list; unlike the Zero, One and Two callbacks, which stop
 * after filling, this one also refreshes the whole adapter and reports to the cart result
 * listener.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.callback3.ResultCallback;
import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Applies a result with the flag true, redraws the list, then passes fillAdapterFromMix's boolean to the
 * cart result listener.
 */
public final class SingleProductToggleCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixAdapter adapter;
    final MixViewFiller helper;
    final BoutiqueGridAdapter product;

    SingleProductToggleCallback(MixAdapter adapter, MixViewFiller cartHelper, BoutiqueGridAdapter productItem2) {
        this.adapter = adapter;
        this.helper = cartHelper;
        this.product = productItem2;
    }

    @Override
    public final void onResult(Object result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 670, new Class[]{Object.class}, Void.TYPE).isSupported) {
            boolean applied = this.helper.fillAdapterFromMix(this.product, "single_product", result, true);
            // The redraw comes before the report, so the cart listener runs against a list already
            // refreshed.
            this.adapter.notifyDataSetChanged();
            // cartResultListener is used without a null check, so it must be set on the adapter
            // before this callback fires.
            this.adapter.cartResultListener.onCartResult(applied);
        }
    }
}
