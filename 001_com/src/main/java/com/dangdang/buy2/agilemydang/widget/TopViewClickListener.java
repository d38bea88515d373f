/*
 * Click listener for the header's search entry: it logs an event through AppLogger with the
 * owner's context and a fixed floor label, then forwards the click to the host's shared listener
 * when both the host and its listener exist. The NBS and Sensors calls wrap both exit paths, so
 * the enter and exit calls stay paired.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TopViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reads the owner's package-private context and mainController fields.
     */
    final AgileMyDDTopView owner;

    TopViewClickListener(AgileMyDDTopView agileMyDDTopView) {
        this.owner = agileMyDDTopView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7838, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The early return still closes the NBS click event and reports the click to Sensors,
            // matching the normal path.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(owner.context, 1034, 4901, "", "", 0, "floor=顶部按钮");
        if (this.owner.mainController != null && this.owner.mainController.getClickListener() != null) {
            this.owner.mainController.getClickListener().onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
