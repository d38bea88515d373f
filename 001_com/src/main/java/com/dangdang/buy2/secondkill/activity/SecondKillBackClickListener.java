/*
 * Closes SecondKillActivity when the title-bar back view is clicked. The action is wrapped in the
 * NBS click enter/exit hooks and Sensors click tracking.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SecondKillBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillActivity activity;

    SecondKillBackClickListener(SecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched click still runs the exit hook and tracking, so each enter call is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22423, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // finish() only schedules the activity to close, so the tracking calls after it still run.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
