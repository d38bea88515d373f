/*
 * Closes the special-price page when its header close button is clicked, by finishing the
 * PinTuanSpecialActivity given at construction. The click is bracketed by the monitoring enter and
 * exit calls and reported to Sensors Data auto-tracking on both return paths, including the early
 * return taken when a Robust hot patch handles the click.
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
 * 特价头部关闭按钮点击事件监听器
 *
 */
@NBSInstrumented
public final class PinTuanSpecialCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PinTuanSpecialActivity activity;

    /**
     * Instantiates a new pin tuan special close listener.
     *
     * @param activity the activity
     */
    PinTuanSpecialCloseListener(PinTuanSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a hot patch installed in changeQuickRedirect supports this call, the body is
        // skipped, but the exit and tracking calls still run so the monitoring enter above is
        // always paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20879, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Finishing the activity is the whole effect of the click; there is no confirmation step.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
