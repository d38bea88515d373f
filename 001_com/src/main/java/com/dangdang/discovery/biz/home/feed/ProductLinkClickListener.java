/*
 * Click handler for a product inside a feed item: routes to the product's linkUrl with the
 * constructor's linkText as source and track tag, the same steps ProductInfoClickListener takes.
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
 * Product link click listener
 *
 */
@NBSInstrumented
public final class ProductLinkClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo.FeedProductInfo productInfo;
    /**
     * Computed by the caller when the listener is created, so it is not refreshed if the item
     * later moves.
     */
    final String linkText;

    ProductLinkClickListener(FeedItemRenderer adapter, FeedInfo.FeedProductInfo productInfo, String linkText) {
        this.adapter = adapter;
        this.productInfo = productInfo;
        this.linkText = linkText;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26775, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // The context comes from the clicked view, not from adapter.context as in the feed-level
        // link listeners.
        UrlDispatcher.getInstance().route(v.getContext(), productInfo.linkUrl)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
