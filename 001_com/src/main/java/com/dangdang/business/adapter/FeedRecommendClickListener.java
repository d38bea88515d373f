/*
 * Opens a recommended product's page when its item in FeedRecommendAdapter is tapped. The listener
 * keeps the adapter, for its context and floor tag, and the tapped product, whose product_id
 * DeepLinkUrls turns into a product link. Both exit paths close the NBS click span and report the
 * click to Sensors auto-tracking.
 */
package com.dangdang.business.adapter;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * FeedRecommendAdapter点击事件
 *
 */
@NBSInstrumented
public final class FeedRecommendClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final FeedRecommendAdapter adapter;
    final FeedInfo.FeedProductInfo productInfo;

    FeedRecommendClickListener(FeedRecommendAdapter feedRecommendAdapter, FeedInfo.FeedProductInfo feedProductInfo) {
        this.adapter = feedRecommendAdapter;
        this.productInfo = feedProductInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1239, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Unlike the link listener, the target is built from product_id instead of a ready
            // URL. The adapter's floorTag is passed as both floor tag and page tag, and the route
            // is launched with start().
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), DeepLinkUrls.buildProductUrl(this.productInfo.product_id)).setFloorTag(this.adapter.floorTag).setPageTag(this.adapter.floorTag).start();
        } else {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
