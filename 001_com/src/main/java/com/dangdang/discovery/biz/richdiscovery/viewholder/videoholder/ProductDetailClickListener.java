package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectProxy;
    final VideoDetailRecommendProductViewHolder holder;
    final ArticleResponse.RecommendProduct2 product;

    ProductDetailClickListener(VideoDetailRecommendProductViewHolder holder, ArticleResponse.RecommendProduct2 product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch on redirectProxy handles the click, navigation is skipped but the
        // instrumentation bracket is still closed.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectProxy, false, 28372, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String productSlug = "product://pid=" + product.getProductId();
        UrlDispatcher.getInstance().route(holder.context, productSlug).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
