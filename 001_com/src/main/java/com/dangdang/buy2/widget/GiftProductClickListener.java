/*
 * Opens the linked page of a recommended gift-card product when its item is tapped. UrlDispatcher
 * resolves the product's linkUrl against the context of the adapter's giftView and dispatches it.
 * Every path closes the click timing and reports the click.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final GiftProductRecommendView.RecommendAdapter adapter;
    final GiftCardEntity.ProductInfo productInfo;

    GiftProductClickListener(GiftProductRecommendView.RecommendAdapter adapter, GiftCardEntity.ProductInfo productInfo) {
        this.adapter = adapter;
        this.productInfo = productInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // A Robust patch registered in changeQuickRedirect can take over the call; the tracking
        // exit calls still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25065, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The context comes from the adapter's giftView because the listener itself holds no view
        // or context.
        UrlDispatcher.getInstance().resolveAction(adapter.giftView.getContext(), productInfo.linkUrl).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
