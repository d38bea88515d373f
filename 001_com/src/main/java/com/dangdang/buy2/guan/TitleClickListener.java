/*
 * Opens a floor's title link when the title is tapped, unless the holder has no data or the link
 * is the literal "-1". The dispatch is tagged with the floor and a fixed position of 0.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 标题点击事件
 */
@NBSInstrumented
public final class TitleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final TitleVH holder;

    TitleClickListener(TitleVH vh) {
        holder = vh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13578, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Only the exact string "-1" suppresses navigation; any other value goes to the
        // dispatcher.
        if (holder.guanInfo != null && !("-1".equals(holder.guanInfo.floorLinkUrl))) {
            // Title taps use position 0, while item listeners start at 1, so floor "F4" gives
            // "floor=F4-0".
            String floor = "floor=" + holder.guanInfo.floorIdentification + "-" + 0;
            UrlDispatcher.getInstance()
                    .resolveAction(v.getContext(), holder.guanInfo.floorLinkUrl)
                    .setTrackInfo(floor)
                    .setPageInfo(floor)
                    .dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
