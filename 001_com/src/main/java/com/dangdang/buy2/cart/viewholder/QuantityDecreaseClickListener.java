/*
 * Lowers a cart product's quantity by one when the minus button is tapped, and ignores disabled
 * products. The method only reads originalCount and writes the new number as text into countEdit.
 * QuantityTextWatcher, which manages that field, is what validates the text and stores it back
 * into the item. Afterwards the field loses focus and stat 8803 is reported with the edit-mode
 * parameter.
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
public final class QuantityDecreaseClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartProduct2 product;
	final CartProductVH viewHolder;

	QuantityDecreaseClickListener(CartProductVH vh, CartProduct2 product) {
		super();
		viewHolder = vh;
		this.product = product;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9165, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (product.disabled) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		int originalCount = product.originalCount;
		// In edit mode the count stops at 1, so originalCount 1 still shows "1". Outside edit mode
		// a count of 1 opens the delete dialog instead of writing a new count.
		if (viewHolder.selected) {
			int targetCount = originalCount - 1;
			// In the selected state, an originalCount of 0 or 1 gives 0 or less, which is raised
			// to 1. So this branch never writes a number below "1".
			if (targetCount <= 0) {
				targetCount = 1;
			}
			viewHolder.countEdit.setText(String.valueOf(targetCount));
		} else if (originalCount == 1) {
			viewHolder.showDeleteDialog();
		} else {
			// Example: an originalCount of 5 writes "4". The watcher then stores 4 unless a limit
			// rewrites it.
			viewHolder.countEdit.setText(String.valueOf(originalCount - 1));
		}
		// Focus is cleared and the stat is reported on all three branches, including the one that
		// only opens the delete dialog.
		viewHolder.countEdit.clearFocus();
		viewHolder.reportStat(8803, viewHolder.getEditModeParam());
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
