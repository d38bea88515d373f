/*
 * Opens a flash-sale product's page when its image view is tapped. It uses a product deep link and
 * the label "floor=" plus the floor identification and one-based position for both tracking and
 * page floor. A tap with no info or an empty product id only runs the instrumentation.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanSeckillClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at click time, so the click follows the item the holder is currently bound to.
     */
    final GuanSeckillAdapter.SeckillImgViewHolder holder;
    final GuanSeckillAdapter adapter;

    GuanSeckillClickListener(GuanSeckillAdapter.SeckillImgViewHolder seckillImgViewHolder, GuanSeckillAdapter guanSeckillAdapter) {
        this.holder = seckillImgViewHolder;
        this.adapter = guanSeckillAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 531, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.holder.info != null && !StringUtils.isEmpty(this.holder.info.productId)) {
            // The label is built twice with identical text; for example, "s1" at position 0 gives
            // "floor=s1-1" for both. The identification is always prefixed, even if it already
            // contains "floor=".
            UrlDispatcher.getInstance().resolveAction(view.getContext(), DeepLinkUrls.getProductUrl(this.holder.info.productId)).setTrackFloor("floor=" + this.holder.info.floorIdentification + "-" + (this.holder.info.position + 1)).setPageFloor("floor=" + this.holder.info.floorIdentification + "-" + (this.holder.info.position + 1)).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
