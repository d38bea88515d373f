/*
 * Retry click on a NormalActivity. It calls errorLayoutOnClick and then sends an app-local
 * broadcast with the action "dangdang.intent.apkUpdate.receiver". NBS enter/exit and Sensors
 * tracking wrap the work, on the patched path as well.
 */
package com.dangdang.buy2.base;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NormalActivityRetryClickListener implements View.OnClickListener  {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call skips the error-layout handling and the broadcast but still closes the
        // instrumentation.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 8298, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The activity's own retry handling runs before the broadcast goes out.
        this.activity.errorLayoutOnClick();
        Intent localIntent = new Intent();
        localIntent.setAction("dangdang.intent.apkUpdate.receiver");
        // setPackage keeps delivery to receivers inside this app's package, and the package name
        // is taken from the activity itself.
        localIntent.setPackage(this.activity.getPackageName());
        this.activity.sendBroadcast(localIntent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    NormalActivityRetryClickListener(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
