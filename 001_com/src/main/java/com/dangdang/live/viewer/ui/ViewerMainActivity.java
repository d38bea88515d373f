/*
 * Activity that hosts ViewerMainFragment as the viewer's main screen. initViews sets page id
 * 21002, puts the fragment into its container and gives it a back-click handler built around this
 * activity. The lifecycle overrides wrap each superclass call in NBS instrumentation begin and end
 * calls, so each traced phase covers the base-class work. Empty overrides stand in for data
 * loading and the title action.
 */
package com.dangdang.live.viewer.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 观众端主界面
 */
@NBSInstrumented
public class ViewerMainActivity extends BaseActivity {

    public static ChangeQuickRedirect patchRedirect;
    private ViewerMainFragment mainFragment;

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the create work done by the base class falls
        // inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31048, new Class[0], Void.TYPE).isSupported) {
            // The end marker is also sent on the redirect path, so every resume begin is matched
            // by an end.
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The event is logged under the same page id that initViews sets.
        DebugLog.logEventDetailed(this, 21002, 6000, "", "", 0, "");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

    @Override
    public final int getLayoutId() {
        return LiveResourceIds.LayoutIds.activity_viewer_main;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31049, new Class[0], Void.TYPE).isSupported)
            return;
        setPageId(21002);
        mainFragment = new ViewerMainFragment();
        // commit only schedules the transaction, so the back listener is set on the fragment
        // instance before the fragment is attached.
        getSupportFragmentManager().beginTransaction().replace(LiveResourceIds.LiveIdRes.viewer_main_container, mainFragment).commit();
        mainFragment.setBackClickListener(new ViewerMainBackClick(this));
    }

    @Override
    public final void initData() {
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleLeftEnum) {
    }
}
