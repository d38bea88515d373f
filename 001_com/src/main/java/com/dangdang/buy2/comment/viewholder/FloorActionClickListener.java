/*
 * Click handler that forwards the clicked view to the floor's onLabelClicked, so one instance can
 * be attached to several views with the clicked one passed along. Each path, patched or not,
 * closes the NBS action and reports the click to Sensors Data before returning.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FloorActionClickListener implements View.OnClickListener {
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch replaces the body, but the exit and tracking calls still run so the
        // instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11375, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        floor.onLabelClicked(view);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);}

    FloorActionClickListener(CommentFloorVH floorVH) {
        floor = floorVH;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
}
