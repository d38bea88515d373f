/*
 * Opens the feedback layer for a recommendation item when it is tapped, after first logging the
 * open with the holder's page id and a tap marker in the event text. The item is fixed at
 * construction, so the listener always reports the item it was created with.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击呼啦啦-反馈
 */
@NBSInstrumented
public final class RecommendDislikeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeRecommendVH viewHolder;
    final RecommendItem item;

    RecommendDislikeClickListener(HomeRecommendVH viewHolder, RecommendItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the tap, neither the log nor the feedback layer happens.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14837, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // This event text differs from the long-press listener's only in its last field, so the
        // two gestures can be told apart in the log.
        AppLogger.logEvent(viewHolder.getContext2(), viewHolder.pageId, 6403, "floor=呼啦啦反馈弹层#show=点击");
        viewHolder.showFeedback(item);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
