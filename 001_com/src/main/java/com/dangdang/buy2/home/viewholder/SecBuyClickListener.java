/*
 * Forwards a tap to the holder's reportEvent, with the header item's linkUrl as the target and a
 * label built from the floor's header text. The header item and floor are captured at
 * construction, so the label reflects the data that was bound when the listener was made.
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

/**
 * 点击事件
 */
@NBSInstrumented
public final class SecBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeSecBuyVH viewHolder;
    final FloorHeader sectionItem;
    final BaseFloor sectionInfo;

    SecBuyClickListener(HomeSecBuyVH viewHolder, FloorHeader sectionItem, BaseFloor sectionInfo) {
        this.viewHolder = viewHolder;
        this.sectionItem = sectionItem;
        this.sectionInfo = sectionInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch, when present, takes over, and reportEvent is not called.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14852, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The "-0" suffix is appended to the header text, so header "Deals" gives "Deals-0".
        viewHolder.reportEvent(sectionItem.linkUrl, sectionInfo.getHeaderText() + "-0");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
