/*
 * Handles a tap on the upper part of a brand-product cell, routing to the item's productUrl rather
 * than linkUrl. The from-key and trace-key get a position suffix that differs from the one on the
 * lower part. The item must be a ProductImageItem because it is cast before the URL is read.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component2.ProductImageItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrandProductTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandsProductAdapter.BrandVH holder;
    final Context context;
    final HomeComponent item;

    BrandProductTopClickListener(HomeBrandsProductAdapter.BrandVH holder, Context context, final HomeComponent item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the redirect hook handles the call, no navigation happens here, but the exit call
        // below still closes the click started above.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11664, new Class[]{View.class}, void.class).isSupported) {
            // Both keys must be attached before start(), because start() is what launches the
            // route.
            UrlDispatcher.getInstance().route(context, ((ProductImageItem) item).productUrl).
                    withFromKey(item.buildKey() + "#position=\u4e0a").
                    withTraceKey(item.buildKey() + "#position=\u4e0a").start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
