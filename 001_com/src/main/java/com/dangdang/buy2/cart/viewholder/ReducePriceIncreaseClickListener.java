/*
 * Raises a CartReducePriceVH row's quantity by one when plus is tapped, unless the product is
 * disabled. The new number is written as text into countEdit and focus is cleared. The row's text
 * watcher caps the value and saves originalCount. No stat is reported, unlike the product row's
 * plus button.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//处理点击加号事件
@NBSInstrumented
public final class ReducePriceIncreaseClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartProduct2 product;
	final CartReducePriceVH viewHolder;

	ReducePriceIncreaseClickListener(CartReducePriceVH vh, CartProduct2 product) {
		super();
		viewHolder = vh;
		this.product = product;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9182, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (product.disabled) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Example: originalCount 9999 writes "10000". An originalCount of 10000 writes "10001",
		// which ReducePriceTextWatcher clamps back to 10000 with the cart_stock_full toast.
		int targetCount = product.originalCount + 1;
		viewHolder.countEdit.setText(String.valueOf(targetCount));
		viewHolder.countEdit.clearFocus();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
