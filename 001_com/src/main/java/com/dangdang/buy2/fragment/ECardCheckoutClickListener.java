/*
 * Click handler for the e-card buy button. It marks a settle as pending on the fragment and then,
 * depending on cartMode, either settles the current cart selection or calls addToCart.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 确认购买点击事件 - ECardCheckoutClickListener.
 */
@NBSInstrumented
public final class ECardCheckoutClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardCheckoutClickListener(ECardFragment f) {
        this.fragment = f;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy handles the call, the instrumentation exit and click tracking still run
        // before returning, so every onClickEventEnter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12638, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Set before either branch. ECardSettleCallback resets it to false when the settle
        // response fails.
        this.fragment.pendingSettle = true;
        if (this.fragment.cartMode) {
            // In cart mode, settle runs only if checkSelection returns true, and pendingSettle
            // stays true either way.
            if (this.fragment.checkSelection()) {
                this.fragment.settle();
            }
        } else {
            this.fragment.addToCart();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
