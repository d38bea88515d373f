/*
 * Opens a product's detail page when a recommendation row is tapped. It also passes a tracking
 * parameter string built from the adapter's request id, the product id and the row position. The
 * model name in that string depends on the adapter's modelId.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendAdapter adapter;
    final RecommendProduct product;
    final int position;

    ProductClickListener(RecommendAdapter adapter, RecommendProduct product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30017, new Class[]{View.class}, Void.TYPE).isSupported) {
            // For requestId abc, productId 123, row 0 and modelId 1770 this yields
            // requestid=abc#model_name=mb_found_foru#pid=123#position=1. Positions are 1-based,
            // and any other modelId puts model_name=beloved_products last instead.
            String param = "requestid=" + this.adapter.requestId;
            if (this.adapter.modelId == 1770) {
                param = param + "#model_name=mb_found_foru#pid=" + this.product.productId + "#position=" + (this.position + 1);
            } else {
                param = param + "#pid=" + this.product.productId + "#position=" + (this.position + 1) + "#model_name=beloved_products";
            }
            // The deep link is built from the product id, and navigate also receives the parameter
            // string and the model id.
            UrlDispatcher.getInstance().resolveAction(this.adapter.context, DeepLinkUrls.buildUrl(this.product.productId)).navigate(param, "", this.adapter.modelId);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
