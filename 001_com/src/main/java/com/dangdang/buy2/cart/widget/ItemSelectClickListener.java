/*
 * Click handler that calls CartStickyView.openShop for the merchant given at construction,
 * together with the sticky view; its click path matches ItemDeleteClickListener's.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.buy2.cart.model.CartMerchant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ItemSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Merchant passed to openShop on every click; it is never reassigned.
     */
    final CartMerchant item;

    final CartStickyView stickyView;

    ItemSelectClickListener(CartStickyView view, CartMerchant shop) {
        stickyView = view;
        item = shop;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch handling the click returns early, still closing the trace and reporting
        // the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9219, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        CartStickyView.openShop(stickyView, item);
        // On the normal path, the trace exit and click report come after openShop, mirroring the
        // early-return path.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
