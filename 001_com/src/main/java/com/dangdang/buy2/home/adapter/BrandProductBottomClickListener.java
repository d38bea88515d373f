/*
 * Handles a tap on the lower part of a brand-product cell by opening the item's linkUrl through
 * the shared URL dispatcher. Both the from-key and the trace-key are the item's built key plus a
 * fixed position suffix. The item must be a ProductImageItem, since onClick casts it before
 * reading linkUrl, and the stored context is what the route starts from.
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
public final class BrandProductBottomClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandsProductAdapter.BrandVH holder;
    final Context context;
    final HomeComponent item;

    BrandProductBottomClickListener(HomeBrandsProductAdapter.BrandVH holder, Context context, final HomeComponent item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket every click, so the exit call below runs whether or not
        // routing happens.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the redirect hook reports the call as supported, the routing below is skipped and
        // only the exit call runs.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11665, new Class[]{View.class}, void.class).isSupported) {
            // Both keys take the same suffix, so a built key K becomes K#position= followed by it;
            // the top listener uses a different suffix so the two halves stay distinct.
            UrlDispatcher.getInstance().route(context, ((ProductImageItem) item).linkUrl)
                    .withFromKey(item.buildKey() + "#position=\u4e0b")
                    .withTraceKey(item.buildKey() + "#position=\u4e0b")
                    .start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
