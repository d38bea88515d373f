/*
 * Routes a tap on a recommended component to its linkUrl, using the tapped view's own context.
 * ddName is passed as both ddname and trackInfo. If PatchProxy reports the call as handled, it
 * skips routing. Enter and exit instrumentation calls are paired on both paths.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendItemClickListener implements View.OnClickListener {
	final IndexRecommendAdapter adapter;
	final ComponentItem item;

	RecommendItemClickListener(IndexRecommendAdapter adapter, ComponentItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 13211, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(v.getContext(), item.linkUrl).ddname(item.ddName).trackInfo(item.ddName).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
