/*
 * Click handler for one product cell: it opens that product's page through the URL dispatcher,
 * using the holder's context and tagging the visit with the product's style as the floor.
 */
package com.dangdang.buy2.silver.vh;

import android.view.View;

import com.dangdang.buy2.silver.model.ProductListModel2;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ItemSilverProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ItemSilverProductVH holder;
    final ProductListModel2.ProductEntry product;

    ItemSilverProductClickListener(ItemSilverProductVH itemSilverProductVH, ProductListModel2.ProductEntry productEntry) {
        this.holder = itemSilverProductVH;
        this.product = productEntry;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch registered on patchRedirect handles the click, the route is skipped, but
        // the instrumentation exit still runs so each enter has its matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20179, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.holder.context, "product://pid=" + this.product.productId).withTrackInfo(("floor=" + this.product.style) + "#position=content").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
