/*
 * Click handler for a card bound from a CategorySearchYouLikeBase. It records the ad's callback
 * URL and id, then routes to the product action built from the item's product id and opens it with
 * the tunnel. RecommendItemView.bindBaseItem captures every value when it creates the listener,
 * except the context, which is read from the card at click time.
 */
package com.dangdang.buy2.categorysearch;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.AdvHelper;
import com.dangdang.model.CategorySearchYouLikeBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class YouLikeBaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendItemView recommendItemView;
    final String callbackUrl;
    final String adId;
    final CategorySearchYouLikeBase youLikeBase;
    final String tunnel;

    YouLikeBaseClickListener(RecommendItemView recommendItemView, String callbackUrl, String adId, CategorySearchYouLikeBase categorySearchYouLikeBase, String tunnel) {
        this.recommendItemView = recommendItemView;
        this.callbackUrl = callbackUrl;
        this.adId = adId;
        this.youLikeBase = categorySearchYouLikeBase;
        this.tunnel = tunnel;
    }

    @Override
    public final void onClick(View view) {
        // The instrumentation enter and exit calls surround the whole handler, so exit still runs
        // when the redirect hook takes over the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7986, new Class[]{View.class}, Void.TYPE).isSupported) {
            AdvHelper.recordAdvIds(this.callbackUrl, this.adId);
            UrlDispatcher.getInstance().route(this.recommendItemView.context, NormalActivity.generateProductAction(String.valueOf(this.youLikeBase.product_id))).open(this.tunnel);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
