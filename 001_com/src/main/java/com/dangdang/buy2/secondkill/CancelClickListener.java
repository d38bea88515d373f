/*
 * A click listener that closes the seckill notify window it was built with. Click monitoring and
 * tracking run around that step whether or not the Robust patch hook takes over.
 */
package com.dangdang.buy2.secondkill;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CancelClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SecondKillNotifyWindow window;

    CancelClickListener(SecondKillNotifyWindow window) {
        this.window = window;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a registered patch supports this method, it runs instead and the window is not
        // dismissed here. The exit and tracking calls still run, so every enter call gets its
        // matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22381, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // This only calls dismiss on the shared window; no other state changes here.
        window.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
