/*
 * Per-item click handler created by the e-book adapter; it builds a product route from the item's
 * productId and puts the item's bgStyle in the track info.
 */
package com.dangdang.buy2.silver.vh;

import android.view.View;

import com.dangdang.buy2.silver.model.ProductListModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the product page for one e-book item. The context comes from the clicked view.
 */
@NBSInstrumented
public final class SilverEBookClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SilverEBookNewVH.EBookAdapter adapter;
    final ProductListModel.ProductItem2 item;

    SilverEBookClickListener(SilverEBookNewVH.EBookAdapter eBookAdapter, ProductListModel.ProductItem2 productItem) {
        this.adapter = eBookAdapter;
        this.item = productItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch takes the click, nothing is routed and only the instrumentation exit runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20196, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(view.getContext(), "product://pid=" + this.item.productId).withTrackInfo(("floor=" + this.item.bgStyle) + "#position=content").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
