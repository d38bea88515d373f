/*
 * Passes a checkbox change on a CartReducePriceVH row to the cart listener's showItemChecked,
 * along with the bound node and the new state. No stat is reported on this path. A Robust patch
 * may handle the call instead, and the view click is tracked on both paths.
 */
package com.dangdang.buy2.cart.viewholder;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//处理选择事件
public final class ReducePriceCheckListener implements CompoundButton.OnCheckedChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartReducePriceVH viewHolder;
	/**
	 * The node is fixed at construction, so a recycled holder needs a new listener for its new
	 * item.
	 */
	final CartNode product;

	ReducePriceCheckListener(CartReducePriceVH vh, CartNode product) {
		super();
		viewHolder = vh;
		this.product = product;
	}

	/**
	 * Forwards a checkbox change straight to the holder's cartListener. Unlike
	 * CartProductCheckListener, it sends no trackClick event.
	 */
	@Override
	@SensorsDataInstrumented
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9179, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
			return;
		}
		// With no cartListener, the new state stays only on the checkbox itself.
		if (viewHolder.cartListener != null) {
			viewHolder.cartListener.showItemChecked(product, isChecked);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
	}
}
