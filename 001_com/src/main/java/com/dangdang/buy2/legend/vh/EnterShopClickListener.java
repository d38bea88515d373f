/*
 * Click handler that opens the bound product's shop page. When the LegendProductBaseVH has a
 * product, its shopUrl is resolved through UrlDispatcher with a fixed floor log tag and
 * dispatched. A holder without a product ignores the click. The instrumentation exit and Sensors
 * Data tracking run either way.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EnterShopClickListener implements View.OnClickListener {
    final LegendProductBaseVH productVh;
    final Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    EnterShopClickListener(LegendProductBaseVH vh, Context context) {
        this.productVh = vh;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If an installed Robust patch reports support, it replaces the body and no shop
        // navigation happens here.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17434, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.productVh.product != null) {
                // The log tag is a constant, so every shop entry from this button is logged the
                // same way whatever the product.
                UrlDispatcher.getInstance().resolveAction(this.context, this.productVh.product.shopUrl).withLogInfo("floor=进店").dispatch();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
