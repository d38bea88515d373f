/*
 * Finishes the held PinTuanOneYuanActivity when its view is clicked. The click is wrapped in
 * network-performance instrumentation and auto-tracked as a view click on both the redirected and
 * the normal path.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭页面点击监听器
 */
@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {

    final PinTuanOneYuanActivity activity;

    CloseClickListener(PinTuanOneYuanActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the Robust redirect takes the call, finish() is not reached, yet the exit and
        // tracking calls still run to close the instrumentation span opened above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20859, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
