/*
 * Click handler that opens the detail page of one product. It is built with an adapter and a
 * product. On each click it routes the deep link made from product.id through UrlDispatcher,
 * passing the value adapter.m() returns. The click enter and exit calls bracket every path, so
 * each enter is matched by an exit.
 */
package com.dangdang.buy2.comment.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * @description 商品点击事件
 */

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CommentBookListAdapter adapter;
    final BaseProductInfo product;

    /**
     * The product must be non-null, because onClick reads product.id.
     */
    ProductClickListener(CommentBookListAdapter adapter, BaseProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9445, new Class[]{View.class}, void.class);
        if (proxy.isSupported) {
            // The exit call runs before this early return, so the enter and exit calls stay paired
            // when the patch proxy handles the click.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(adapter.m(), DeepLinkUrls.productUrl(product.id)).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
