/*
 * Passes a click on the attached view to the shop action listener as a coupon click for the
 * merchant bound at construction; despite the class name, no selection state changes here.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.buy2.cart.model.CartMerchant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CartShopSelectListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartStickyView stickyView;
	final CartMerchant item;

	CartShopSelectListener(CartStickyView stickyView, CartMerchant item) {
		this.stickyView = stickyView;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {NBSActionInstrumentation.onClickEventEnter(v,this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7833, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The listener is read at click time, so one attached to the sticky view later still
		// applies; null means no action.
		if (this.stickyView.shopActionListener != null) {
			this.stickyView.shopActionListener.onCouponClick(this.item);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
