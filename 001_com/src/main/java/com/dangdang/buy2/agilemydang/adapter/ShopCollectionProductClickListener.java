/*
 * Opens the product page for one shop collection item: a click builds a product deep link from the
 * product's id and routes it with the adapter's context.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 收藏点击listener
 */
@NBSInstrumented
public final class ShopCollectionProductClickListener implements View.OnClickListener {
    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * adapter
     */
    final ShopCollectionProductAdapter adapter;
    /**
     * 商品
     */
    final BaseProductInfo product;

    /**
     * 构造
     *
     * @param adapter adapter
     * @param product 商品
     */
    ShopCollectionProductClickListener(ShopCollectionProductAdapter adapter, BaseProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch takes over, the routing is skipped, but the instrumentation enter and exit
        // calls still bracket the click.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6214, new Class[]{View.class}, void.class).isSupported) {
            // The product is fixed when the listener is built, so a view keeps opening that
            // product until it is given a new listener.
            String url = DeepLinkUrls.productUrl(this.product.id);
            UrlDispatcher.getInstance().route(adapter.context, url).open();
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
