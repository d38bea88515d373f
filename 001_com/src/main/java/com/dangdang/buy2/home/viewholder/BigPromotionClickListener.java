/*
 * Handles a tap on a large promotion image by passing the entry's link URL and a track key built
 * by the holder to the holder's reportEvent. The NBS enter and exit calls wrap the tap, and the
 * Sensors Data click track runs last, on both the patched path and the normal path.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageItem2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 促销大图item的点击监听
 */
@NBSInstrumented
public final class BigPromotionClickListener implements View.OnClickListener {

    final HomeBigPromotionVH holder;
    final BaseHomeItem     entry;

    /**
     * The holder and entry are fixed when the listener is built, so each bound entry needs its own
     * listener.
     */
    BigPromotionClickListener(HomeBigPromotionVH holder, BaseHomeItem entry) {
        this.holder = holder;
        this.entry = entry;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust patch redirect supports this method, the patched code has already
        // handled the tap, so only the exit and tracking calls run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14599, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The entry is cast to ImageItem2, so any other BaseHomeItem bound here throws
        // ClassCastException on click, after onClickEventEnter has run.
        holder.reportEvent(((ImageItem2) entry).linkUrl, holder.buildTrackKey(entry));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
