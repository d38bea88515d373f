/*
 * Click listener that finishes ActivityPreActivity, wrapped in click instrumentation from two
 * analytics SDKs. The enter call must be matched by an exit, so both return paths, patched or not,
 * call onClickEventExit and then record the click with SensorsDataAutoTrackHelper.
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
public final class PreActivityBackClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityPreActivity activity;

    PreActivityBackClickListener(ActivityPreActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch can take over the click; in that case the activity is not finished here.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3135,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
