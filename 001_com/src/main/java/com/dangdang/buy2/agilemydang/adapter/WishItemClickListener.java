package com.dangdang.buy2.agilemydang.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WishItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCollectionAdapter adapter;
    final BaseProductInfo.Wish wish;

    WishItemClickListener(ProductCollectionAdapter adapter, BaseProductInfo.Wish wish) {
        this.adapter = adapter;
        this.wish = wish;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the instrumentation is closed before the early
        // return.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6203, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Items whose ebook_type is "1" or "4" skip routing; any other value, null included,
        // routes.
        if (!"1".equals(wish.ebook_type) && !"4".equals(wish.ebook_type)) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", wish.id);
            bundle.putString("productName", wish.name);
            // The image URL goes under the key "productUrl".
            bundle.putString("productUrl", wish.image_url);
            bundle.putString("productPrice", wish.price);
            bundle.putString("source", "wishlist");
            UrlDispatcher.getInstance().route(adapter.getContext(), "similarrecommend://").withExtras(bundle).start();
            // This branch closes the instrumentation itself before returning, so the final exit
            // call runs only for the skipped types.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
