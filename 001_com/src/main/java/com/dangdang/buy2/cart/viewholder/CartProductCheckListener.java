/*
 * Relays a product checkbox change to the cart. Unless a Robust patch handles the call, it reports
 * stat 8801 and then calls showItemChecked on the holder's cartListener. Both steps are skipped
 * when that listener is null. The view click is tracked on every path, including the patched one.
 */
package com.dangdang.buy2.cart.viewholder;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//处理产品选择事件
public final class CartProductCheckListener implements CompoundButton.OnCheckedChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartProductVH viewHolder;
	final CartNode product;

	CartProductCheckListener(CartProductVH vh, CartNode product) {
		viewHolder = vh;
		this.product = product;
	}

	@Override
	@SensorsDataInstrumented
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9162, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
			return;
		}
		if (viewHolder.cartListener != null) {
			// The title joins the state and the edit-mode value with "#". A checked box gives
			// "status=勾选#" followed by what getEditModeParam returns, and an unchecked one gives
			// "status=反勾选#" with the same suffix.
			String title = (isChecked ? "status=勾选" : "status=反勾选") + "#" + viewHolder.getEditModeParam();
			viewHolder.reportStat(8801, title);
			viewHolder.cartListener.showItemChecked(product, isChecked);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
	}
}
