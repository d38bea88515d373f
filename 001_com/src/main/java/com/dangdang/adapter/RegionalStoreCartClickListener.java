/*
 * Opens the detail page of one regional store product when the view this listener is attached to
 * is clicked. It takes the same path as RegionalStoreBuyClickListener: the product id becomes a
 * link through DeepLinkUrls, and UrlDispatcher resolves and executes that link in the adapter's
 * context.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RegionalStoreCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final RegionalStoresAdapter adapter;
    final Product product;

    RegionalStoreCartClickListener(RegionalStoresAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch is registered under this method's id, it runs in place of the body.
        // Instrumentation exit and click tracking still follow so that the enter call is balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 1042, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The link depends only on product.id, so the product given at construction must be
        // non-null.
        String url = DeepLinkUrls.buildProductUrl(this.product.id);
        // The action is resolved and executed in one step, using the context held by the adapter.
        UrlDispatcher.getInstance().resolveAction(this.adapter.context, url).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
