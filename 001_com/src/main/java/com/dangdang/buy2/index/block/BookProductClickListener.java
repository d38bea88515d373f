/*
 * Navigates to a book's product page when its cell is clicked, building the URL from productId and
 * routing from the clicked view's context, with trackInfo used for both floor and click tracking.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final BookProductDelegate owner;
	final ProductItem4 product;

	BookProductClickListener(BookProductDelegate owner, ProductItem4 product) {
		this.owner = owner;
		this.product = product;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// If PatchProxy handles the call through patchRedirect, navigation is skipped, and
		// onClickEventExit is still called before returning.
		if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 13365,
				new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		String pdUrl = CommonUtils.buildProductUrl(product.productId);
		UrlDispatcher.getInstance().route(view.getContext(), pdUrl)
				.setFloorTrack(product.trackInfo).setClickTrack(product.trackInfo).navigate();
		NBSActionInstrumentation.onClickEventExit();
	}
}
