/*
 * Forwards a tap to fragment.saveDeliveryData(). The call is bracketed by NBS click enter and exit
 * calls and followed by Sensors Data click tracking.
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
public final class DeliveryWayRefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryWayFragment fragment;

    DeliveryWayRefreshClickListener(DeliveryWayFragment deliveryWayFragment) {
        this.fragment = deliveryWayFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // saveDeliveryData runs only when PatchProxy reports the call as unsupported. Otherwise a
        // redirect set in changeQuickRedirect has handled the click instead.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9843, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.saveDeliveryData();
        }
        // These calls run on both paths, so each click is still closed and tracked.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
