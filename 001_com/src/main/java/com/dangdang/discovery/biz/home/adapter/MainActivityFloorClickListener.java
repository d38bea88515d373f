/*
 * Handles a click on an activity image. It uses the position stored as the view's tag to fetch the
 * item from the activity adapter, then resolves the item's url with an "activity-N" floor track
 * path.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 活动图的点击
 */
@NBSInstrumented
public final class MainActivityFloorClickListener implements View.OnClickListener {
    /**
     * Robust patch hook; while no patch handles onClick, the method's own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    final MainActivityAdapter activityAdapter;

    MainActivityFloorClickListener(MainActivityAdapter adapter) {
        activityAdapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The NBS enter and exit calls and the Sensors Data tracking are paired on both the
        // patched return path and the normal return path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31103, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The view's tag must be an Integer position set at bind time; a tag of another type fails
        // the cast.
        int position = (Integer) view.getTag();
        // Positions count from 0, so position 2 gives the floor code "activity-3" and the track
        // path "floor=activity-3".
        String floorCode = "activity-" + (position + 1);
        String floorPath = "floor=" + floorCode;

        DiscoveryFloorEntity.ListEntity item = activityAdapter.getItem(position);
        UrlDispatcher.getInstance().resolveAction(activityAdapter.mContext, item.url).withTrackPath(floorPath);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
