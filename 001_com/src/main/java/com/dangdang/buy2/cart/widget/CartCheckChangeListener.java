/*
 * Forwards a shop checkbox change to the sticky view's shop action listener, with the merchant
 * bound at construction, unless a loaded Robust patch handles the call first.
 */
package com.dangdang.buy2.cart.widget;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartMerchant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartStickyView stickyView;
	final CartMerchant item;

	CartCheckChangeListener(CartStickyView stickyView, CartMerchant item) {
		this.stickyView = stickyView;
		this.item = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (PatchProxy.proxy(new Object[]{
				buttonView,
				Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)
		}, this, changeQuickRedirect, false, 7829, new Class[]{
				CompoundButton.class,
				Boolean.TYPE
		}, Void.TYPE).isSupported) {
			return;
		}
		// With no listener attached, the change is dropped silently, and the check state stays as
		// the button set it.
		if (this.stickyView.shopActionListener != null) {
			this.stickyView.shopActionListener.onShopCheckedChanged(this.item, isChecked);
		}
	}
}
