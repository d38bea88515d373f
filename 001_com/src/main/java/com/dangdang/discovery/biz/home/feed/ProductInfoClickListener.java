/*
 * Opens a product's linkUrl from a feed item when clicked, tagging the route with the linkText
 * given at construction. It behaves the same as ProductLinkClickListener.
 */
package com.dangdang.discovery.biz.home.feed;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Product info click listener
 *
 */
@NBSInstrumented
public final class ProductInfoClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo.FeedProductInfo productInfo;
    final String linkText;

    ProductInfoClickListener(FeedItemRenderer adapter, FeedInfo.FeedProductInfo productInfo, String linkText) {
        this.adapter = adapter;
        this.productInfo = productInfo;
        this.linkText = linkText;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// If PatchProxy reports the call as supported, the routing is skipped and onClickEventExit
		// still balances the enter call.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26776, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // Takes the context from the clicked view rather than the renderer, so navigation starts
        // from whatever context hosts that view.
        UrlDispatcher.getInstance().route(v.getContext(), productInfo.linkUrl)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
