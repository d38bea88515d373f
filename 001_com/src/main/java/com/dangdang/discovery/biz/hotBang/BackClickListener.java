/*
 * Closes the hot-list page when its back button is tapped, by calling finish on the activity it
 * was built with. Each click is wrapped in NBS enter and exit calls and reported to Sensors Data
 * click tracking, on both the normal and the patched path.
 */
package com.dangdang.discovery.biz.hotBang;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookHotBangActivity activity;

    BackClickListener(BookHotBangActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch registered in changeQuickRedirect handles onClick, isSupported is
        // true and the activity is left open.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31206, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
