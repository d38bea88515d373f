/*
 * Handles a tap for a recommendation item by passing the item it was built with to the holder's
 * listener through onItemExposed. Apart from that, it only does the NBS and Sensors click
 * bookkeeping that every exit path shares.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.RecommendItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击呼啦啦-移除
 */
@NBSInstrumented
public final class RecommendRemoveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeRecommendVH viewHolder;
    final RecommendItem item;

    RecommendRemoveClickListener(HomeRecommendVH viewHolder, RecommendItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the tap, the listener is never called.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14838, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is read at click time and may be unset; in that case the tap only runs the
        // instrumentation.
        if (viewHolder.listener != null) {
            viewHolder.listener.onItemExposed(item);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
