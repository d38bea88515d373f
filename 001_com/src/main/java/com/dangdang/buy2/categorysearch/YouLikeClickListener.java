/*
 * Click handler for a card bound from a CategorySearchYouLike. On click it records the ad callback
 * URL and id, builds the product action from the product id, and opens it with the tunnel, an
 * empty second argument and the card's position. Unlike YouLikeBaseClickListener, it passes that
 * position, which it reads from the card when the click happens rather than when it is bound.
 */
package com.dangdang.buy2.categorysearch;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.AdvHelper;
import com.dangdang.model.CategorySearchYouLike;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class YouLikeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendItemView recommendItemView;
    final String callbackUrl;
    final String adId;
    final CategorySearchYouLike youLike;
    final String tunnel;

    YouLikeClickListener(RecommendItemView recommendItemView, String callbackUrl, String adId, CategorySearchYouLike categorySearchYouLike, String tunnel) {
        this.recommendItemView = recommendItemView;
        this.callbackUrl = callbackUrl;
        this.adId = adId;
        this.youLike = categorySearchYouLike;
        this.tunnel = tunnel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The ad ids are recorded before routing. When the redirect hook supports the click,
        // neither step runs, but the exit instrumentation below still does.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7985, new Class[]{View.class}, Void.TYPE).isSupported) {
            AdvHelper.recordAdvIds(this.callbackUrl, this.adId);
            UrlDispatcher.getInstance().route(this.recommendItemView.context, NormalActivity.generateProductAction(String.valueOf(this.youLike.product_id))).open(this.tunnel, "", this.recommendItemView.position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
