/*
 * Opens the similar-products page for one product from the wishlist entry of an exclusive mall
 * item. On click it calls the adapter's show method, builds a similar-recommendation deep link
 * from the product's fields, and routes to it.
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

/**
 * wishlist点击事件监听
 */
@NBSInstrumented
public final class WishlistClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect; /*robust_generate_code*/

	/**
	 * The adapter.
	 */
	final ExclusiveMallAdapter adapter;
	/**
	 * The product.
	 */
	final BaseProductInfo product;

	WishlistClickListener(ExclusiveMallAdapter adapter, BaseProductInfo product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 351, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		adapter.show();
		// The link carries the product id, name, image URL and price, plus the fixed source tag
		// "wishlist".
		String url = DeepLinkUrls.similarRecommendUrl(product.id, product.name, product.image_url, product.price, "wishlist");
		// Routing uses the adapter's context rather than the clicked view's context.
		UrlDispatcher.getInstance().route(adapter.getContext(), url).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
