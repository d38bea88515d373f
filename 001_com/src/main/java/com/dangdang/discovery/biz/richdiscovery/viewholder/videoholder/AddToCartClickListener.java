/*
 * Starts an asynchronous add-to-cart request for the product bound to a recommendation row when
 * the row's button is clicked. The request and this listener go to AddToCartCallback, which reads
 * the holder's context, the holder's recommendId and the product id once the response arrives.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.dangdang.request.AddCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddToCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectProxy;
    final VideoDetailRecommendProductViewHolder holder;
    final ArticleResponse.RecommendProduct2 product;

    AddToCartClickListener(VideoDetailRecommendProductViewHolder holder, ArticleResponse.RecommendProduct2 product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        // Every return path closes this instrumentation bracket with onClickEventExit, including
        // the early return taken when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirectProxy, false, 28370, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AddCartRequest request = new AddCartRequest(holder.context, product.getProductId());
        // Result toasts are left to AddToCartCallback, while the request shows its own loading
        // indicator.
        request.setShowToast(false);
        request.setShowLoading(true);
        request.asyncRequest(new AddToCartCallback(this, request));
        NBSActionInstrumentation.onClickEventExit();
    }
}
