/*
 * Opens the product page for a feed item when tapped. The URL is built from the item's product_id
 * and routed with the recommend adapter's context. The adapter's tag is attached as both the tag
 * and the child oid. Instrumentation enter and exit wrap the click on both return paths.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FeedProductClickListener implements View.OnClickListener {

	final FeedInfo.FeedProductInfo productInfo;
	final FeedRecommendAdapter recommendAdapter;

	FeedProductClickListener(FeedRecommendAdapter adapter, FeedInfo.FeedProductInfo info) {
		this.recommendAdapter = adapter;
		this.productInfo = info;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patch handling the click returns early after closing the instrumentation.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26649, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Unlike the link listener, the target is derived from product_id through
		// CommonUtils.buildProductUrl, not taken from a stored URL.
		String url = CommonUtils.buildProductUrl(productInfo.product_id);
		UrlDispatcher urlRouter = UrlDispatcher.getInstance();
        // The tag is passed twice, as tag and as child oid, before start() launches the route.
        urlRouter.route(recommendAdapter.getContext(), url).withTag(recommendAdapter.tag).withChildOid(recommendAdapter.tag).start();
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect quickRedirect;
}
