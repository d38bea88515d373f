/*
 * Closes the delivery way panel: when the fragment has a listener, it calls onCloseWayFragment and
 * then logs a close event under the delivery way floor tag. Without a listener, only the NBS and
 * Sensors Data click tracking runs.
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
public final class DeliveryWayCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryWayFragment fragment;

    DeliveryWayCloseClickListener(DeliveryWayFragment deliveryWayFragment) {
        this.fragment = deliveryWayFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9844, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.fragment.listener != null) {
                // The log sits inside the listener check, so a close tapped while no listener is
                // attached is not recorded.
                this.fragment.listener.onCloseWayFragment();
                AppLogger.logEvent(this.fragment.getContext(), 2213, 7521, "", "", 0, "floor=配送方式#type=关闭");
            }
        }
        // Every path reaches these calls, which keeps each onClickEventEnter paired with an exit.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
