/*
 * Lowers a CartReducePriceVH row's quantity by one when minus is tapped, skipping disabled
 * products. The result is written into countEdit, not the model. ReducePriceTextWatcher then
 * applies the limits and stores originalCount. Unlike the product row, this path has no delete
 * dialog and reports no stat.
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

//处理点击减号事件
@NBSInstrumented
public final class ReducePriceDecreaseClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartProduct2 product;
	final CartReducePriceVH viewHolder;

	ReducePriceDecreaseClickListener(CartReducePriceVH vh, CartProduct2 product) {
		super();
		viewHolder = vh;
		this.product = product;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9183, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (product.disabled) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		int targetCount = product.originalCount - 1;
		// An originalCount of 1 gives 0, which is raised to 1, so the field stays "1". The text
		// watcher then disables the minus button because 1 is not above its floor of at least 1.
		if (targetCount <= 0) {
			targetCount = 1;
		}
		viewHolder.countEdit.setText(String.valueOf(targetCount));
		viewHolder.countEdit.clearFocus();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
