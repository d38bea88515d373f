/*
 * Navigates to the link chosen by LinkDelegate when a tab cell is clicked, routing from the
 * clicked view's context with the TabItem's trackInfo as the click track only; no floor track is
 * set.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LinkClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final LinkDelegate owner;
	final String link;
	final TabItem product;

	LinkClickListener(LinkDelegate owner, String link, TabItem product) {
		this.owner = owner;
		this.link = link;
		this.product = product;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported PatchProxy result skips navigation but still calls onClickEventExit before
		// returning.
		if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 13371,
				new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		UrlDispatcher.getInstance().route(view.getContext(), link)
				.setClickTrack(product.trackInfo).navigate();
		NBSActionInstrumentation.onClickEventExit();
	}
}
