/*
 * Closes the delivery time panel by calling onCloseTimeFragment on the fragment's listener. The
 * tap is bracketed by NBS click enter and exit calls and reported to Sensors Data.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeliveryTimeCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryTimeFragment fragment;

    DeliveryTimeCloseClickListener(DeliveryTimeFragment deliveryTimeFragment) {
        this.fragment = deliveryTimeFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The tracking calls after this block run whether or not PatchProxy handled the click.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9818, new Class[]{View.class}, Void.TYPE).isSupported) {
            // With no listener attached, a tap does nothing beyond tracking. Unlike
            // DeliveryWayCloseClickListener, no event is logged here.
            if (this.fragment.listener != null) {
                this.fragment.listener.onCloseTimeFragment();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
