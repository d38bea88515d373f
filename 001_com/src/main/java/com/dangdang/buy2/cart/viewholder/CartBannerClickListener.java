/*
 * Handles a tap on a cart banner. The clicked node is read as a title item, and its subtitle is
 * handed to the URL dispatcher, which routes it in the holder's context.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartTitleItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Banner点击事件
 */
@NBSInstrumented
public final class CartBannerClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartBannerVH holder;
    final CartNode node;

    CartBannerClickListener(CartBannerVH holder, CartNode node) {
        this.holder = holder;
        this.node = node;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7715, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The cast requires the node bound to a banner to be a CartTitleItem, since any other
        // CartNode type throws ClassCastException here. The subtitle is used as the route string.
        UrlDispatcher.getInstance().route(holder.context, ((CartTitleItem) node).subtitle).dispatch();
        NBSActionInstrumentation.onClickEventExit();
    }
}
