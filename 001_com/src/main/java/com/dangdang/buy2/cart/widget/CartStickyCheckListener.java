/*
 * Relays a change of the shop header checkbox to the cart page. When the sticky view has a
 * selection listener, that listener is told which shop was checked or unchecked, using the shop
 * given when bindItem created this listener. The click is tracked on both the redirected path and
 * the normal path.
 */
package com.dangdang.buy2.cart.widget;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartMerchant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CartStickyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect redirect;
    final CartMerchant shopItem;
    final CartStickyView stickyView;

    CartStickyCheckListener(CartStickyView cartStickyView, CartMerchant cartShop) {
        this.stickyView = cartStickyView;
        this.shopItem = cartShop;
    }

    @Override
	@SensorsDataInstrumented
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, redirect, false, 9213, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {

            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }
        // With no selection listener set, the checkbox still changes state but no one is told.
        if (this.stickyView.selectionListener != null) {
            this.stickyView.selectionListener.showItemChecked(this.shopItem, isChecked);
        }
		SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
	}
}
