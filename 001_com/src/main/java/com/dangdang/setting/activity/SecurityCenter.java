/*
 * Opens the security center in one container and decides which fragment fills it. getLayoutId also
 * reads the optional target extra, and initViews depends on it: with no target, a stored boolean
 * chooses the new or old security-center fragment, and the one recognized target adds the
 * bind-mobile fragment. The other overrides wrap lifecycle calls in NBS instrumentation.
 */
package com.dangdang.setting.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.core.util.KvStore;
import com.dangdang.setting.R;
import com.dangdang.setting.fragment.NewBindMobileFragment;
import com.dangdang.setting.fragment.NewSecurityCenterFragment;
import com.dangdang.setting.fragment.SecurityCenterFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 安全中心Activity
 */
@NBSInstrumented
public class SecurityCenter extends AbstractActivity {

    /**
     * patch 热修复标记
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 安全中心 是否是新的安全中心
     */
    private boolean isNewSafety;
    /**
     * Optional "target" extra read in getLayoutId; null means the plain security center is opened.
     */
    private String target;
    @Override
    public final int getLayoutId() {
        // Besides returning the layout, this reads the target extra, so initViews depends on
        // getLayoutId having run first; otherwise target is still null and the flag-based fragment
        // is chosen.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38064, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This second patch check guards only the extras read; the layout id is returned either
        // way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38066, new Class[0], Void.TYPE).isSupported) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                this.target = extras.getString("target");
            }
        }
        return R.layout.activity_security_center;
    }

    @Override
    public final int getContainerId() {
        return R.id.fl_content_security;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.target == null) {
            // Without a target, the stored is_new_safety flag chooses NewSecurityCenterFragment
            // when true and SecurityCenterFragment when false.
            this.isNewSafety = KvStore.getInstance().getBoolean("is_new_safety");
            if (!this.isNewSafety) {
                addFragment(SecurityCenterFragment.class);
                return;
            } else {
                addFragment(NewSecurityCenterFragment.class);
                return;
            }
        }
        switch (this.target) {
            case "bind_mobile_new://":
                addFragment(NewBindMobileFragment.class);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing opens before super.onCreate and closes after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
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
