/*
 * Opens the booked delivery time step by asking the fragment's listener to show the bespeak time
 * fragment for fragment.selectedWayIndex, then logs the event. When listener is null, only click
 * tracking runs. It behaves the same as DeliveryWayBespeakClickListener.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BespeakTimeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryWayFragment fragment;

    BespeakTimeClickListener(DeliveryWayFragment deliveryWayFragment) {
        this.fragment = deliveryWayFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9842, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The null check guards both the navigation and the log, so no event is recorded while
            // no listener is attached.
            if (this.fragment.listener != null) {
                // The index is read when the tap happens, not when this listener was built, so it
                // reflects the way selected at that moment.
                this.fragment.listener.toBespeakTimeFragment(this.fragment.selectedWayIndex);
                AppLogger.logEvent(this.fragment.getContext(), 2213, 7521, "", "", 0, "floor=配送方式#type=预约送货时间");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
