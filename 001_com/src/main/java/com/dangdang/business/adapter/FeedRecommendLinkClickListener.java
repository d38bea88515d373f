/*
 * Handles taps on recommended products that carry their own link, sending the user to the
 * product's linkUrl as given instead of building a URL from its id. The adapter supplies the
 * context and floor tag, and the product is fixed when the listener is created. Both exit paths
 * close the NBS click span and report the click to Sensors auto-tracking.
 */
package com.dangdang.business.adapter;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * FeedRecommendAdapter点击事件 带link的商品
 *
 */
@NBSInstrumented
public final class FeedRecommendLinkClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final FeedRecommendAdapter adapter;
    final FeedInfo.FeedProductInfo productInfo;

    FeedRecommendLinkClickListener(FeedRecommendAdapter feedRecommendAdapter, FeedInfo.FeedProductInfo feedProductInfo) {
        this.adapter = feedRecommendAdapter;
        this.productInfo = feedProductInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1240, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The adapter's floorTag is sent as both floor tag and page tag, as in the product-id
            // listener.
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), this.productInfo.linkUrl).setFloorTag(this.adapter.floorTag).setPageTag(this.adapter.floorTag).start();
        } else {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
