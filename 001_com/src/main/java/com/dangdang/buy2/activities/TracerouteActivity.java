/*
 * Starts TracertService with the "url" extra from its launching intent and then finishes at once,
 * so it never shows a screen of its own.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.buy2.service.TracertService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TracerouteActivity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When a patch handles onCreate, the activity returns without calling super.onCreate or
        // starting the service.
        if (PatchProxy.proxy(new Object[]{icicle}, this, changeQuickRedirect, false, 5632, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(icicle);
        // A missing extra gives null, which is passed on to the service as is.
        String url = getIntent().getStringExtra("url");

        // Any failure while starting the service is swallowed, and finish still runs afterwards.
        try {
            Intent intent = new Intent(this, TracertService.class);
            intent.putExtra("url", url);
            startService(intent);
        } catch (Throwable e) {

        }
        // Calling finish inside onCreate ends the activity before it ever becomes visible.
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Stays null until a hot patch installs a redirect, which onCreate then consults.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These overrides wrap each superclass call with performance-monitoring hooks.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
