/*
 * Closes the SKU-limit fragment when clicked by starting its hide animation. The instrumentation
 * enter and exit calls wrap the click on both the proxied path and the normal path.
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
public final class SkuLimitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSkuLimitFragment fragment;

    SkuLimitClickListener(CheckoutSkuLimitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported proxy result skips the hide. The instrumentation pair is still closed and
        // the click is still tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9759, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every click on a view that uses this listener starts the hide. Nothing checks which view
        // was clicked.
        this.fragment.hideWithAnimation();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
