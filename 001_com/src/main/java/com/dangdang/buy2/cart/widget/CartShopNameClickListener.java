/*
 * Opens the merchant bound at construction through the sticky view's openShop when the attached
 * view is clicked, after instrumentation entry and a chance for a loaded patch to take over.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.buy2.cart.model.CartMerchant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CartShopNameClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartStickyView stickyView;
	final CartMerchant item;

	CartShopNameClickListener(CartStickyView stickyView, CartMerchant item) {
		this.stickyView = stickyView;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {NBSActionInstrumentation.onClickEventEnter(v,this);
		// Both exit paths call onClickEventExit, so the instrumentation enter and exit stay
		// balanced whether or not a patch ran.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7834, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		this.stickyView.openShop(this.item);
		NBSActionInstrumentation.onClickEventExit();
	}
}
