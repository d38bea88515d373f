/*
 * View click handler for ActivationCouponActivity that logs a click event and then starts
 * getPassword. Like the other view listeners, it wraps the work in NBS enter and exit calls and
 * ends with Sensors click tracking.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GetPasswordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCouponActivity activity;

    GetPasswordClickListener(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2927, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The event is logged before getPassword runs, so it is recorded even if that call throws.
        // The page ID comes from the activity, and the floor text marks which button was pressed.
        AppLogger.logEvent(this.activity.mContext, activity.getPageID(), 6403, "", "", 0, "floor=获取密码");
        activity.getPassword();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
