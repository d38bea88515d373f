package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.buy2.shop.model.item.ShopProductItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品点击
 */
@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopProductAdapter adapter;
    final ShopProductItem product;

    ProductClickListener(ShopProductAdapter adapter, ShopProductItem product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch in patchRedirect handles the click, this returns early after closing the
        // instrumentation bracket opened above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19309, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Unlike the add-to-cart route, only withInfo is set here, with no extra info.
        UrlDispatcher.getInstance().route(adapter.context, "product://pid=" + product.productId).withInfo(product.promotionText).launch();
        NBSActionInstrumentation.onClickEventExit();
    }
}
