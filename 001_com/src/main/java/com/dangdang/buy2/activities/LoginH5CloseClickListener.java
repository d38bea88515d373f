/*
 * Finishes a LoginH5Activity when the attached view is clicked. The call runs between NBS click
 * enter and exit calls and is followed by Sensors Data click tracking.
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
public final class LoginH5CloseClickListener implements View.OnClickListener {
    /**
     * PatchProxy looks up this static field. When it reports a call as supported, the finish is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginH5Activity activity;

    LoginH5CloseClickListener(LoginH5Activity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // A redirected click still calls onClickEventExit and trackViewOnClick, so every enter has
        // a matching exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4826, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // finish only requests closing the activity. The exit and tracking calls below still run
        // in this same call.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
