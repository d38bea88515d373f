package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.buy2.shop.model.product.ProductData;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopProductAddCartListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ShopProductAdapter adapter;
    /**
     * Bound once, but its fields are read at click time, so later edits to this object are what
     * get sent.
     */
    final ProductData product;

    ShopProductAddCartListener(ShopProductAdapter adapter, ProductData product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22973, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String action = String.format("addcart://pid=%s&issku=%s", product.pid, product.isCatalogProduct == 0 ? "1" : "0");
        // The same traceId goes in as both the trace id and the cart trace id;
        // ShopProductDetailListener sets only the first.
        UrlDispatcher.getInstance()
                .resolveAction(adapter.context, action)
                .setTraceId(product.traceId)
                .setCartTraceId(product.traceId)
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
