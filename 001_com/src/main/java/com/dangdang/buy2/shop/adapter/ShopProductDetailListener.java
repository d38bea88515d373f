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
public final class ShopProductDetailListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ShopProductAdapter adapter;
    final ProductData product;

    ShopProductDetailListener(ShopProductAdapter adapter, ProductData product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch proxy handles the call, navigation is skipped and the method returns after
        // the exit and tracking hooks.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22972, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance()
                .resolveAction(adapter.context, "product://pid=" + product.pid)
                .setTraceId(product.traceId)
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
