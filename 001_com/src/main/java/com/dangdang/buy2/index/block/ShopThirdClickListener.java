/*
 * Opens the shop in the third slot of ShopBlockBinder. It routes the item's linkUrl using the
 * tapped view's context, with sectionTitle as both the from and the track parameter.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopThirdClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopBlockBinder binder;
    final FloorItem item;

    ShopThirdClickListener(ShopBlockBinder binder, FloorItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles the call returns early without routing, but onClickEventExit is
        // still called so every enter has its exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13327, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // No context is held by the listener, because it is taken from the clicked view.
        // sectionTitle goes unchanged into both parameters.
        UrlDispatcher.getInstance().route(v.getContext(), item.linkUrl).setFromParam(item.sectionTitle).setTrackParam(item.sectionTitle).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
