/*
 * Handles a tap on a product-tag item by routing to the item's link through the shared URL
 * dispatcher. It passes the item's trackParams as both the track and the stat parameters. The
 * adapter and the item are fixed when the listener is built.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.model.item.ProductTagsItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SingleProductAdapter adapter;
    final ProductTagsItem item;

    ItemClickListener(SingleProductAdapter adapter, ProductTagsItem productTagsItem) {
        this.adapter = adapter;
        this.item = productTagsItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports the call as supported, the routing below is skipped, but the exit
        // instrumentation call still runs so that every enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13229, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(view.getContext(), this.item.link).withTrackParams(this.item.trackParams).withStatParams(this.item.trackParams).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
