/*
 * Cancels the dialog held by an ActivationCouponActivity when the attached view is clicked. The
 * cancel runs between NBS click enter and exit calls and is followed by Sensors Data click
 * tracking.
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
public final class ActivationCouponCancelListener implements View.OnClickListener {
    /**
     * PatchProxy consults this static field on each call. When it reports the call as supported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivationCouponActivity activity;

    ActivationCouponCancelListener(ActivationCouponActivity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // Each return path below ends with onClickEventExit and trackViewOnClick, including the
        // early one, so every enter call is matched by an exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                2919, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The dialog field is read at click time, so whichever dialog the activity holds when
        // tapped is the one cancelled. Cancel also fires that dialog's cancel listener before it
        // closes.
        activity.dialog.cancel();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
