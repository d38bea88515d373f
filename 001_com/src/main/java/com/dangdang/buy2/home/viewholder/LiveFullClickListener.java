/*
 * Handles taps on a full-width live card. When a live item is bound, it records an operation click
 * and opens the item's type value as a link through UrlDispatcher, using itemTrace as both name
 * and page key. Every exit path closes the NBS click scope and reports the click to Sensors.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 直播 点击事件
 */
@NBSInstrumented
public final class LiveFullClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeTabLiveFullVH viewHolder;

    LiveFullClickListener(HomeTabLiveFullVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch, when present, replaces the body; the exit and track calls still run
        // before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14870, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no live item bound, the tap only passes through the instrumentation.
        if (viewHolder.liveItem != null) {
            String str = viewHolder.liveItem.itemTrace;
            // The position is sent as one-based text, so adapter position 4 is reported as "5".
            OperationClickTracker.trackOperationClickFromUrl(viewHolder.getContext2(), viewHolder.liveItem.itemTrace, viewHolder.liveItem.type, "3", viewHolder.liveItem.itemTitle, viewHolder.getAdapterPosition() + 1 + "");
            UrlDispatcher.getInstance().resolveAction(v.getContext(), viewHolder.liveItem.type).setName(str).setPageKey(str).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
