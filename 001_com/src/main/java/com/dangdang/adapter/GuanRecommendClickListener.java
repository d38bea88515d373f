/*
 * Opens a recommended product's page when its view is tapped. It builds a product deep link and a
 * tracking floor label carrying the floor name, request id, model name, product id and one-based
 * position. When the adapter's title is "533", the label is cut down to the floor name alone.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanRecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanRecommendAdapter adapter;
    /**
     * The item and its position are fixed when the listener is created, so the listener must be
     * recreated when the item at a row changes.
     */
    final GuanInfo info;
    final int position;

    GuanRecommendClickListener(GuanRecommendAdapter guanRecommendAdapter, GuanInfo guanInfo, int i) {
        this.adapter = guanRecommendAdapter;
        this.info = guanInfo;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 526, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String url = DeepLinkUrls.getProductUrl(this.info.productId);
        // For example, floorName "f", request id "r", product id "p" and position 0 give
        // "floor=f#requestid=r#model_name=hall_package_reco#pid=p#position=1".
        String str = "floor=" + this.adapter.floorName + "#requestid=" + this.info.request_id + "#model_name=hall_package_reco#pid=" + this.info.productId + "#position=" + (this.position + 1);
        // Type "533" only tracks the floor
        if ("533".equals(this.adapter.title)) {
            str = "floor=" + this.adapter.floorName;
        }
        // Only the tracking floor is set here, and no page floor, unlike the gallery listeners.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), url).setTrackFloor(str).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
