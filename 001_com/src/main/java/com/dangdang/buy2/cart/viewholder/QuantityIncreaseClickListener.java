/*
 * Raises a cart product's quantity by one when the plus button is tapped, unless the product is
 * disabled. The new value is written as text into countEdit, and the method applies no cap itself.
 * Limits are enforced by the field's text watcher, which also stores the result. The field then
 * loses focus and stat 8802 is reported with the edit-mode parameter.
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
public final class QuantityIncreaseClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartProduct2 product;
	final CartProductVH viewHolder;

	QuantityIncreaseClickListener(CartProductVH vh, CartProduct2 product) {
		super();
		viewHolder = vh;
		this.product = product;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9164, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (product.disabled) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Example: originalCount 3 writes "4". If maxLimitBuy is 3, QuantityTextWatcher rewrites
		// the field back to "3" and shows "限购3件".
		int targetCount = product.originalCount + 1;
		viewHolder.countEdit.setText(String.valueOf(targetCount));
		viewHolder.countEdit.clearFocus();
		viewHolder.reportStat(8802, viewHolder.getEditModeParam());
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
