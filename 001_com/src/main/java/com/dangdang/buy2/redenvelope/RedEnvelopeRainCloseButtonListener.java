/*
 * Click handler for the rain screen's close button: it switches the background, logs a click event
 * under the manager's page id, and ends the activity with its coupon. The click sits between the
 * analytics enter/exit and track calls.
 */
package com.dangdang.buy2.redenvelope;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RedEnvelopeRainCloseButtonListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainActivity activity;

    RedEnvelopeRainCloseButtonListener(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);// 统计代码
        // When a hot patch runs instead of this method, the exit and track calls must still be
        // made here. That way every return path closes the pair opened by onClickEventEnter.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 22162, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.startChangeBackGround();
        AppLogger.logEvent(activity, RedEnvelopeManager.getInstance().getPageId(), 7401, "", "", 0, "");
        activity.finishWithCoupon();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
