/*
 * Opens a feed item's own link URL when tapped. It routes through the shared URL dispatcher using
 * the recommend adapter's context. The adapter's tag is attached both as the tag and as the child
 * oid. Instrumentation enter and exit wrap the click on both return paths.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FeedLinkClickListener implements View.OnClickListener {

	final FeedInfo.FeedProductInfo linkInfo;
	final FeedRecommendAdapter recommendAdapter ;

	FeedLinkClickListener(FeedRecommendAdapter adapter, FeedInfo.FeedProductInfo info) {
		this.recommendAdapter = adapter;
		this.linkInfo = info;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patch handling the click skips the routing but still closes the instrumentation.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26650, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// The stored linkUrl is routed as is; this listener does not build a URL.
		String url = linkInfo.linkUrl;
		UrlDispatcher urlRouter = UrlDispatcher.getInstance();
        // The same adapter tag goes into both withTag and withChildOid, and start() fires the
        // navigation.
        urlRouter.route(recommendAdapter.getContext(), url).withTag(recommendAdapter.tag).withChildOid(recommendAdapter.tag).start();
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect quickRedirect;
}
