/*
 * Forwards a tap to the coupon activity's activateCoupon. The call is wrapped in an NBS click
 * enter/exit pair and a Sensors click track. When a Robust redirect reports isSupported, it takes
 * over the call, and only the tracking steps run.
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
public final class ActivationCouponClickListener2
        implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final ActivationCouponActivity activity;

    ActivationCouponClickListener2(ActivationCouponActivity activationCouponActivity)
    {
        activity = activationCouponActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // Both return paths close the NBS event and record the Sensors click, so the enter call at
        // the top gets its matching exit whichever branch is taken.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2930, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        activity.activateCoupon();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
