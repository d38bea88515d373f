/*
 * Click handler that asks the pay-center activity's presenter to reload the page. A patch hook may
 * take over the click first. Every exit path makes the two instrumentation calls, so each
 * onClickEventEnter is matched by an exit.
 */
package com.dangdang.buy2.paycenter.v;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * # 点击后让页面重新加载
 */
@NBSInstrumented
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Static patch hook checked at the top of onClick; when a patch is installed and handles the
     * call, the reload below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    final NewDDPayCenterActivity activity;

    ActionClickListener(NewDDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20695, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The presenter may be absent, and then the click does nothing beyond the instrumentation
        // calls.
        if (this.activity.presenter != null) {
            this.activity.presenter.reload();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
