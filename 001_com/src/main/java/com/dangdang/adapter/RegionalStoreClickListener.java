/*
 * Opens a product's page when a regional store entry is tapped. The product is fixed when the
 * listener is built. On click, NormalActivity turns the product's id into an action, and the
 * shared UrlDispatcher routes that action with the adapter's context.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RegionalStoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RegionalStoresAdapter adapter;
    final Product product;

    RegionalStoreClickListener(RegionalStoresAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch handles the click, the tracing exit still runs before returning, so
        // enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1010, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String generateProductAction = NormalActivity.generateProductAction(product.id);
        UrlDispatcher.getInstance().route(this.adapter.context, generateProductAction).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
