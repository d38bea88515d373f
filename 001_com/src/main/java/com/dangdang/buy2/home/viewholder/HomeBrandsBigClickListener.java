/*
 * Handles a tap on one brand image in the big brands floor. Unless a patch takes the call, it
 * reports the item's link and key through the holder. Then, when the holder has floor data, it
 * sends an operation-click record with the floor title, subtitle, link, image and a one-based
 * position. Instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.ImageItem2;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeBrandsBigClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandsBigVH holder;
    final ImageItem2 brandItem;

    HomeBrandsBigClickListener(HomeBrandsBigVH holder, ImageItem2 brandItem) {
        this.holder = holder;
        this.brandItem = brandItem;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect reports the call as supported, the original body is skipped, but
        // the exit and view-click tracking still run so they match the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14640, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.reportEvent(brandItem.linkUrl, brandItem.getKey());

        if (holder.data != null) {
            // The position is made one-based and sent as a string, so the item at index 0 is sent
            // as "1".
            OperationClickTracker.trackOperationClick(holder.getContext2(), holder.data
                    .getTitle(), holder.data.getSubTitle(), brandItem.linkUrl, "7", brandItem.imgUrl, ""+(brandItem.getPosition() + 1));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
