/*
 * Reports a tap on a category tab of the HomeGroupSecLoopVH floor by passing the tab's link URL
 * and track info to the holder's reportEvent. The NBS enter and exit calls and the Sensors Data
 * click track run around it on every path.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.FloorTabs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SecLoopCategoryClickListener implements View.OnClickListener {

    final HomeGroupSecLoopVH holder;
    final FloorTabs       item;

    SecLoopCategoryClickListener(HomeGroupSecLoopVH holder, FloorTabs item) {
        this.holder = holder;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch handles the tap, and only the exit and tracking calls follow.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14746, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tab was bound at construction, so the report uses that tab's data even if the view
        // is reused.
        holder.reportEvent(item.linkUrl, item.getTrackInfo());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
