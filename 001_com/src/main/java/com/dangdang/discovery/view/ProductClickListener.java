/*
 * Click handler bound to one DangDuProductCard and one ProductInfo. It routes the product's
 * jumpUrl through the UrlDispatcher singleton using the card's context, then navigates there.
 */
package com.dangdang.discovery.view;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.article2.ProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品点击事件
 *
 */
@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DangDuProductCard card;
    final ProductInfo product;

    ProductClickListener(DangDuProductCard card, ProductInfo product) {
        this.card = card;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If patchRedirect takes the click, the routing is skipped. onClickEventExit is still
        // called so the instrumentation enter/exit pair stays balanced.
        if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 28584, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both card and product are fixed in the constructor, so each listener instance always
        // opens the same product's jumpUrl.
        UrlDispatcher.getInstance().route(card.context, product.jumpUrl).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
