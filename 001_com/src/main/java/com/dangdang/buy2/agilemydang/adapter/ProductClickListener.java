/*
 * Click handler for a product row in ShopCollectionProductAdapter: it turns the bound product's id
 * into a deep-link URL with DeepLinkUrls.build and starts it through UrlDispatcher using the
 * adapter's context.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ShopCollectionProductAdapter adapter;
    /**
     * The product captured at bind time; onBindViewHolder attaches a fresh listener on every bind,
     * so a recycled row opens the item last bound to it.
     */
    final BaseProductInfo info;

    ProductClickListener(ShopCollectionProductAdapter adapter, BaseProductInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 7321, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // info.id is read when the click happens, not when the listener is made.
        String url = DeepLinkUrls.build(info.id);
        UrlDispatcher.getInstance().resolveAction(this.adapter.context, url).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
