/*
 * Back button handler for VerifiedStatusActivity that finishes the screen. The finish call is
 * bracketed by network-monitoring enter and exit calls and followed by an analytics click record.
 * The same exit and record calls run when a patch handles the click, so each enter is matched by
 * one exit.
 */
package com.dangdang.setting.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** 信息验证状态显示页面 - 返回点击监听器 */
@NBSInstrumented
public final class VerifiedStatusBackClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedStatusActivity activity;

    VerifiedStatusBackClickListener(VerifiedStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38144, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Finishing returns to whatever screen lies below this one in the task.
        activity.finish();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
