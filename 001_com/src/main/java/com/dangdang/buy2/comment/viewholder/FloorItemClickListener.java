/*
 * Click handler that forwards the clicked view to the floor's commitListener together with whether
 * the floor's photo album holds items. Both return paths end the NBS action and send the click to
 * Sensors Data.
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
public final class FloorItemClickListener implements View.OnClickListener {
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11374, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // hasItems is read on each click rather than when the listener is built, so photos added
        // or removed later are reflected.
        this.floor.commitListener.onViewAction(view, this.floor.photoAlbum.hasItems());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);}

    FloorItemClickListener(CommentFloorVH floorVH) {
        floor = floorVH;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
}
