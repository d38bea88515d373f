/*
 * Click handler that finishes the pay result activity, wrapped in the same patch check and click
 * instrumentation as the other listeners here.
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
 * # 关闭当前页面的单击事件监听
 */
@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Held as a strong reference, so the activity stays reachable for as long as this listener is.
     */
    final PayResultActivity activity;

    CloseClickListener(PayResultActivity paramPayResultActivity) {
        this.activity = paramPayResultActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // If a patch handles the click, the activity is not finished here, but the exit and
        // tracking calls still run so instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 20717, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
