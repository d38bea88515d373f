/*
 * Click handler that calls CartStickyView.openShop with the sticky view and the merchant given at
 * construction; ItemSelectClickListener does the same for its own merchant.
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
public final class ItemDeleteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CartMerchant item;

    final CartStickyView stickyView;

    ItemDeleteClickListener(CartStickyView view, CartMerchant shop) {
        stickyView = view;
        item = shop;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch handling the click returns early, still closing the trace and reporting
        // the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9218, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // openShop is static and receives the sticky view and the merchant explicitly; the clicked
        // View v is used only for tracing.
        CartStickyView.openShop(stickyView, item);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
