/*
 * Hosts a DiscoveryFragment inside a NormalActivity screen. onCreate inflates the layout and sets
 * the page id, and onResume creates the fragment once and swaps it into the container on every
 * resume. Each method that calls PatchProxy first asks whether a patch handles the call, and
 * returns early if so. Networkbench tracing calls bracket onCreate, onResume and onRestart, and
 * onStart and onStop report to its state monitor.
 */
package com.dangdang.discovery.biz.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.fragment.DiscoveryFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class DiscoveryActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first onResume. onActivityResult checks it before forwarding.
     */
    private DiscoveryFragment fragment;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When isSupported is true, a patch has run in place of this body, so the create-end trace
        // is still closed and super.onCreate is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26543, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_discovery);
        setPageId(1770);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26544, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The fragment is built lazily and kept in the field, so later resumes reuse the same
        // instance instead of creating a new one.
        if(null == fragment) {
            fragment = new DiscoveryFragment();
        }
        // The replace runs on every resume, even with the same fragment. commitAllowingStateLoss
        // lets the commit go through after state has been saved instead of throwing
        // IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 26546, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only request code 100 is passed on, and only once onResume has created the fragment.
        // super.onActivityResult is never called here, so other codes are not forwarded anywhere
        // by this method.
        if(requestCode == 100 && null != fragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the same monitor that onStart notified, before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
