/*
 * Forwards a tap on a title-line block to the holder's reportEvent. The target is the block's own
 * linkUrl, and the label is the floor's header text with a "-bg" suffix. Both objects are captured
 * at construction.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitTitleBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 查看Title
 */
@NBSInstrumented
public final class TitleLineClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeTitleLineVH viewHolder;
    final PitTitleBlock titleLineItem;
    final BaseFloor sectionInfo;

    TitleLineClickListener(HomeTitleLineVH viewHolder, PitTitleBlock titleLineItem, BaseFloor sectionInfo) {
        this.viewHolder = viewHolder;
        this.titleLineItem = titleLineItem;
        this.sectionInfo = sectionInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch, when present, replaces the report; the instrumentation still closes.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14889, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The "-bg" suffix differs from the "-0" used for header taps, so header "Books" gives
        // "Books-bg".
        viewHolder.reportEvent(titleLineItem.linkUrl, sectionInfo.getHeaderText() + "-bg");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
