/*
 * Opens a product page when a book second-buy cell is clicked. The item's productId is built into
 * a product URL, which is routed using the clicked view's context, with the section title set as
 * track info.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.component.ProductItem2;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookSecondBuyAdapter adapter;
    final ProductItem2 item;

    ProductClickListener(BookSecondBuyAdapter bookSecondBuyAdapter, ProductItem2 item) {
        this.adapter = bookSecondBuyAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported redirect skips the routing, but the instrumentation exit still runs so that
        // enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13177, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String productUrl = CommonUtils.buildProductUrl(this.item.productId);
        // Only track info is set here; no source info goes with the route.
        UrlDispatcher.getInstance().route(v.getContext(), productUrl).setTrackInfo(this.item.sectionTitle).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
