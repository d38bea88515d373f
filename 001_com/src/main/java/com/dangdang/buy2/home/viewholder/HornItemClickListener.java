/*
 * Reports a tap on one horn item by passing the item's link URL and link key to
 * HomeHornVH.reportEvent. The NBS enter and exit calls and the Sensors Data click track wrap the
 * call.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TitleLink;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HornItemClickListener implements View.OnClickListener {

    final HomeHornVH     holder;
    /**
     * Declared as BaseHomeItem, but it is treated as a TitleLink when clicked.
     */
    final BaseHomeItem    entry;

    HornItemClickListener(HomeHornVH holder, BaseHomeItem entry) {
        this.holder = holder;
        this.entry = entry;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch handles the tap, and only the exit and tracking calls follow.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14759, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both casts expect a TitleLink. Any other entry type throws ClassCastException here,
        // after onClickEventEnter has already run.
        holder.reportEvent(((TitleLink) entry).linkUrl, ((TitleLink) entry).getLinkKey());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
