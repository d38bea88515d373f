/*
 * Opens a comment's commentLink when its card is clicked, routing from the clicked view's context
 * with the product's trackInfo as both floor track and click track.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CommentDelegate owner;
	final ProductItem4 product;

    CommentItemClickListener(CommentDelegate owner, ProductItem4 product) {
		this.owner = owner;
		this.product = product;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported PatchProxy result returns early and skips the route; onClickEventExit runs
		// on both paths.
		if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 13369,
				new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(view.getContext(), product.commentLink)
				.setFloorTrack(product.trackInfo).setClickTrack(product.trackInfo).navigate();
		NBSActionInstrumentation.onClickEventExit();
	}
}
