/*
 * Opens the product detail page for one product in the exclusive mall list. On click it calls the
 * adapter's show method, builds the product deep link from the product id, and routes to it with a
 * tracking string that carries the row position, tab title and product id.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductDetailClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect; /*robust_generate_code*/

	/**
	 * The position.
	 */
	final int position;

	/**
	 * The adapter.
	 */
	final ExclusiveMallAdapter adapter;

	/**
	 * The product.
	 */
	final BaseProductInfo product;

	ProductDetailClickListener(ExclusiveMallAdapter adapter, BaseProductInfo product, int position) {
		this.adapter = adapter;
		this.product = product;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patched call returns early, but still closes the instrumentation call opened above.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 350, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		adapter.show();
		String productUrl = DeepLinkUrls.productUrl(product.id);
		// Position is shown 1-based: with logger_for_product "L", position 2, mainTitle "T" and id
		// "P" the string is "L#position=3#tab=T#pid=P".
		String logger = product.logger_for_product + "#position=" + (position + 1)
				+ "#tab=" + product.mainTitle + "#pid=" + product.id;
		// Routing uses the clicked view's context, so the page is started from whatever context
		// hosts that view.
		UrlDispatcher.getInstance().route(v.getContext(), productUrl)
				.setLogger(logger)
				.start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
