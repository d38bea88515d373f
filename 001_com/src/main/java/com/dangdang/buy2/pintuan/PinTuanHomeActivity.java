/*
 * Hosts a PintuanHomeFragment in a shell layout under a transparent status bar, passing it the
 * "pids" intent extra. onCreate does the real work. The other lifecycle and key callbacks only
 * report to NBS instrumentation around their calls to NormalActivity. onCreate and onDestroy first
 * let PatchProxy take over and skip their bodies when it reports isSupported.
 */
package com.dangdang.buy2.pintuan;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StatusBarUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 拼团主界面
 */
@NBSInstrumented
public class PinTuanHomeActivity extends NormalActivity {

    /**
     * Read by the PatchProxy checks in onCreate and onDestroy, each with its own method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The raw extra, which may be null; the fragment receives it through nullToEmpty.
     */
    private String pintuanIds;
    PintuanHomeFragment homeFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17515, new Class[]{Bundle.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            
            // The trace started at the top is closed on the patched path too, so both return paths
            // end the create timing.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(1937);
        setContentView(R.layout.activity_for_checkout_fragment_shell);
        StatusBarUtil.setStatusBarTransparent(this);

        pintuanIds = getIntent().getStringExtra("pids");
        // A missing extra becomes an empty string, so the fragment never receives null ids from
        // here.
        homeFragment = PintuanHomeFragment.newInstance(0, StringUtils.nullToEmpty(pintuanIds), "");
        // replace removes any fragment already in fragment_shell, so a recreated activity shows
        // only the new instance; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_shell, homeFragment).commit();
        
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // The key press is recorded before the superclass handles it, and its result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());

        return super.onKeyDown(i, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());

        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());

        super.onResume();
        
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the state monitor before the superclass callback runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());

        super.onStart();
        
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());

        super.onStop();
    }
}
