/*
 * A click listener for the confirm button of the seckill notify window. It closes the window, then
 * fires the PendingIntent supplied when the window was built. The window and intent are fixed at
 * construction, so one listener always sends the same intent.
 */
package com.dangdang.buy2.secondkill;

import android.app.PendingIntent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ConfirmClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SecondKillNotifyWindow window;
    final PendingIntent intent;


    ConfirmClickListener(SecondKillNotifyWindow window, PendingIntent intent) {
        this.window = window;
        this.intent = intent;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch supports this method, neither dismiss nor send happens, but the monitoring
        // exit and click tracking still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22380, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The window is dismissed before the intent fires, so the overlay is gone whether or not
        // sending succeeds.
        window.dismiss();
        try {
            // If the intent has been cancelled, send throws CanceledException. That is only
            // logged, and the click is still tracked below.
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
