/*
 * Opens a collected shop's link when clicked. It routes through UrlDispatcher with the adapter's
 * Context and a tracking tag built from the adapter's pageName and source.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.NewShopCollectModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopCollectLinkListener implements View.OnClickListener {
	final NewShopCollectAdapter adapter;
	final NewShopCollectModel model;
	public static ChangeQuickRedirect changeRedirect;

	ShopCollectLinkListener(NewShopCollectAdapter newshopcollectadapter, NewShopCollectModel newshopcollectmodel) {
		super();
		this.adapter = newshopcollectadapter;
		this.model = newshopcollectmodel;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patched call still runs the exit hook before returning, which keeps the
		// instrumentation's enter and exit calls paired.
		if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 746, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// With pageName "a" and source "b" the tag is "shop_type=a#order_type=b". Both values are
		// read at click time, so adapter changes made after the listener was built still apply.
		String temp = "shop_type=" + adapter.pageName + "#order_type=" + adapter.source;
		UrlDispatcher.getInstance().route(adapter.context, this.model.link_url).track(temp).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
