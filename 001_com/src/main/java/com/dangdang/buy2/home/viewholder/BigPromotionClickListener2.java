/*
 * Turns a tap on a promotion image into a report made through the owning view holder, which
 * receives the item's link URL and a track key that the holder builds for that item. The holder
 * and item are fixed when the listener is created. Both exit paths run the same click
 * instrumentation exit and analytics call, and a hot-patch proxy check at the start can replace
 * the handler body.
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

@NBSInstrumented
public final class BigPromotionClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view holder; it both builds the track key and performs the report.
     */
    final HomeBigPromotionVH viewHolder;
    final BaseHomeItem item;

    BigPromotionClickListener2(HomeBigPromotionVH viewHolder, BaseHomeItem item) {
        super();
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch redirect handles the call, the normal body is skipped, but the
        // instrumentation exit and view-click tracking still run so that they stay paired with the
        // enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14600, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The item is cast to ImageItem2 without a check, so this listener must only be attached
        // where the bound item is an ImageItem2; any other BaseHomeItem would throw
        // ClassCastException here.
        this.viewHolder.reportEvent(((ImageItem2) this.item).linkUrl, this.viewHolder.buildTrackKey(this.item));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
