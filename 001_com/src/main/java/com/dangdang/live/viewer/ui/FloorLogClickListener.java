/*
 * Click handler that logs an event carrying the activity's floor and then closes the more panel;
 * it performs no navigation of its own.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 上报楼层点击事件
 */
@NBSInstrumented
public final class FloorLogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    FloorLogClickListener(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35854, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Uses getFloor(), not getFloorName() as the ad and chat listeners do, so the floor= value
        // here comes from a different accessor; the event pair 21003/24005 is passed as is.
        AppLogger.logEvent(activity, 21003, 24005, "", "", 0, "floor=" + activity.getFloor() + "#mode=normal");
        // The panel closes after logging, so the event is sent even though the panel disappears.
        activity.dismissMorePanel();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
