/*
 * Opens a recommendation floor's link when its view is tapped, tagging the action with a tracking
 * floor label. The label holds the adapter's floor name, the item's request id, the model name and
 * the one-based position. Unlike the product label, it has no product id.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanRecommendFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanRecommendAdapter adapter;
    /**
     * The item and position are captured at creation and are not reread from a holder.
     */
    final GuanInfo info;
    final int position;

    GuanRecommendFloorClickListener(GuanRecommendAdapter guanRecommendAdapter, GuanInfo guanInfo, int i) {
        this.adapter = guanRecommendAdapter;
        this.info = guanInfo;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 527, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // It uses floorLinkUrl, not a product link. For example, floorName "f", request id "r" and
        // position 2 give "floor=f#requestid=r#model_name=hall_package_reco#position=3".
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.info.floorLinkUrl).setTrackFloor("floor=" + this.adapter.floorName + "#requestid=" + this.info.request_id + "#model_name=hall_package_reco#position=" + (this.position + 1)).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
