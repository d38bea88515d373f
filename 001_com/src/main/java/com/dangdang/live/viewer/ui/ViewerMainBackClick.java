/*
 * Sends a click on the back control to the activity's onBackPressed, so it follows the same path
 * as the system back key, with NBS and Sensors tracking around the call.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 返回按钮点击触发 onBackPressed()。
 */
@NBSInstrumented
public final class ViewerMainBackClick implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerMainActivity activity;

    ViewerMainBackClick(ViewerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the click, onBackPressed is not called, but the exit and click
        // tracking calls still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35865,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any onBackPressed override in ViewerMainActivity runs here as well.
        activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
