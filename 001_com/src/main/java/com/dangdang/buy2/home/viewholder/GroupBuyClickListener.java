/*
 * Reports a tap on a group-buy floor through HomeGroupBuyVH.reportEvent. The link comes from the
 * header item, and the track string is the floor's header text with "-0" appended. The NBS enter
 * and exit calls and the Sensors Data click track wrap both the patched path and the normal path.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GroupBuyClickListener implements View.OnClickListener {

    final HomeGroupBuyVH holder;
    final FloorHeader     item;
    /**
     * Supplies only the header text for tracking, while the link is taken from item.
     */
    final BaseFloor       product;

    GroupBuyClickListener(HomeGroupBuyVH holder, FloorHeader item, BaseFloor product) {
        this.holder = holder;
        this.item = item;
        this.product = product;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch replaces the report below, but the exit and tracking calls
        // still run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14739, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Example: header text "Deals" gives the track string "Deals-0". A null header text gives
        // "null-0" through string concatenation.
        holder.reportEvent(item.linkUrl, product.getHeaderText() + "-0");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
