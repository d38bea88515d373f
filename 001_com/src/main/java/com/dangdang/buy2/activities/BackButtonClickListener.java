/*
 * Click handler that sends a click on its view to the owning SelectImageShowActivity's
 * onBackPressed, so the view acts like the system back key. Analytics enter and exit hooks wrap
 * both return paths.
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
public final class BackButtonClickListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose back handling runs on each click; set once in the constructor.
     */
    final SelectImageShowActivity activity;

    BackButtonClickListener(SelectImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch set in changeQuickRedirect supports this method, the patch runs instead
        // and the body is skipped. The exit and tracking calls still run, so each enter call is
        // paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6436, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
