/*
 * Closes the activation coupon dialog on click. It clears every pending callback and message on
 * the activity's countdown handler, queues message 2 on that handler, and then dismisses the
 * dialog. The handler and the dialog are activity state, reached through the stored activity
 * reference.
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
public final class ActivationCouponCloseClickListener implements View.OnClickListener {
    /**
     * Robust redirect slot. When PatchProxy reports the call as supported, the body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCouponActivity activity;

    ActivationCouponCloseClickListener(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The enter and exit instrumentation calls must pair on every return path, so the early
        // return also calls exit and the click tracker.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2909, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null token drops all queued messages and runnables first, so the message sent next is
        // the only one left queued.
        this.activity.countdownHandler.removeCallbacksAndMessages(null);
        this.activity.countdownHandler.sendEmptyMessage(2);
        this.activity.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
