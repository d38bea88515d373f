/*
 * Reports a tap on an image link by sending the bound ImageLinkItem's link URL and track info to
 * HomeImageVH.reportEvent. The NBS enter and exit calls and the Sensors Data click track wrap the
 * call on both the patched and the normal path.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.ImageLinkItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ImageClickListener implements View.OnClickListener {

    final HomeImageVH holder;
    final ImageLinkItem   item;

    /**
     * The item is final, so showing different data needs a new listener.
     */
    ImageClickListener(HomeImageVH holder, ImageLinkItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust patch supports onClick, its code handles the tap and the report below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14781, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.reportEvent(item.linkUrl, item.getTrackInfo());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
