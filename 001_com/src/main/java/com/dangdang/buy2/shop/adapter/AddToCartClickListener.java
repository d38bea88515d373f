package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.buy2.shop.model.item.ShopProductItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 添加到购物车
 */
@NBSInstrumented
public final class AddToCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopProductAdapter adapter;
    final ShopProductItem product;

    AddToCartClickListener(ShopProductAdapter adapter, ShopProductItem product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch in patchRedirect takes over the click, this returns early but still calls
        // onClickEventExit, so the enter call above stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19310, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        String url = String.format("addcart://pid=%s&issku=%s", product.productId, product.skuType == 0 ? "1" : "0");
        UrlDispatcher.getInstance().route(adapter.context, url).withInfo(product.promotionText).withExtraInfo(product.promotionText).launch();
        NBSActionInstrumentation.onClickEventExit();
    }
}
