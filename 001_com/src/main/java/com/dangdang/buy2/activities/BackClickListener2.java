/*
 * Handles taps on the web activity's back button: the activity's handleBack is given its
 * navBackAction, and the activity finishes only when that returns true.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener2 extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity activity;

    BackClickListener2(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On the patched path the exit and click-tracking calls still run, so every enter call at
        // the top is matched by one exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3423, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A false result leaves the activity open.
        if (this.activity.handleBack(this.activity.navBackAction)) {
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
