/*
 * Click handler for a cart product row that opens a product page through UrlDispatcher, built from
 * the holder's current cartItem and tagged with track info naming the cart-list floor. Nothing is
 * dispatched while cartItem is null, but onClickEventExit still closes the instrumentation bracket
 * and the click is still reported on every path.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FloorClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CartProductVH holder;

	FloorClickListener(CartProductVH holder) {
		this.holder = holder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9160, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
        	// cartItem is read from the holder at click time, so a rebind changes the target
        	// without needing a new listener.
        	if (holder.cartItem != null) {
        		// The track extra depends on offline: true gives "下架" and false gives "无货",
        		// both under the cart-list floor.
        		String extra = holder.cartItem.offline ? "floor=购物车列表#type=下架" : "floor=购物车列表#type=无货";
        		// The URL carries the product's id, name, image and lowPrice plus the fixed source
        		// "cart".
        		String url = DeepLinkUrls.buildCartProductUrl(holder.cartItem.productId, holder.cartItem.productName, holder.cartItem.productImage, holder.cartItem.lowPrice, "cart");
        		UrlDispatcher.getInstance().resolveAction(holder.context, url).setTrackInfo(extra).dispatch();
        	}
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
	}
}
