/*
 * Forwards a tap on a floor title to the holder's reportEvent, using the linkUrl from the floor's
 * header info as the target and the floor's header text with a "-0" suffix as the label.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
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
public final class TitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeTitleVH viewHolder;
    final BaseFloor sectionInfo;

    TitleClickListener(HomeTitleVH viewHolder, BaseFloor sectionInfo) {
        this.viewHolder = viewHolder;
        this.sectionInfo = sectionInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the tap, reportEvent is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14891, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // getHeaderInfo() is called at click time and must not return null; header text "Books"
        // gives the label "Books-0", the same suffix the section-header listener uses.
        viewHolder.reportEvent(sectionInfo.getHeaderInfo().linkUrl, sectionInfo.getHeaderText() + "-0");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
