/*
 * Turns a click in ActivationCouponActivity into a switch to tab 3. Click monitoring wraps the
 * switch, and the switch is skipped when a Robust patch takes over onClick.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActivationCouponClickListener6
        implements View.OnClickListener {
    /**
     * This is a Robust patch hook shared by every instance. PatchProxy checks it on each click.
     */
    public static ChangeQuickRedirect changeRedirect;
    final ActivationCouponActivity activity;

    ActivationCouponClickListener6(ActivationCouponActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed patch handles onClick, isSupported is true and the tab switch is
        // skipped. The monitoring exit and tracking calls still run on this path, so they stay
        // paired with the enter call above.
        if (PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 2920, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The index 3 is passed through unchanged, and switchTab decides what it selects.
        this.activity.switchTab(3);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
