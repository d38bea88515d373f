/*
 * Validates a CartReducePriceVH row's quantity field after each edit and stores it in currentItem.
 * One leading zero is removed, and the count is clamped to maxLimitBuy and to 10000. When clamped,
 * the field is rewritten and a toast is shown. The count goes into originalCount. The minus button
 * is enabled only while the count exceeds the larger of 1 and minLimitBuy.
 */
package com.dangdang.buy2.cart.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//处理输入框文本事件
public final class ReducePriceTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartReducePriceVH viewHolder;

	ReducePriceTextWatcher(CartReducePriceVH vh) {
		super();
		viewHolder = vh;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 9184, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			return;
		}
		String countStr = editable.toString();
		if (TextUtils.isEmpty(countStr)) {
			return;
		}
		if (countStr.length() >= 2 && countStr.startsWith("0")) {
			// Removing the zero edits the Editable, so this method runs again, and "005" drops one
			// zero per pass until "5".
			editable.delete(0, 1);
		}

		if (viewHolder.currentItem != null) {
			// A maxLimitBuy of -1 is written back to the item as 10000, so later reads on that
			// item see 10000.
			if (viewHolder.currentItem.maxLimitBuy == -1) {
				viewHolder.currentItem.maxLimitBuy = 10000;
			}
			int count = Integer.parseInt(editable.toString());
			int limitCount = Math.min(viewHolder.currentItem.maxLimitBuy, 10000);
			// stockCount is the floor for the minus button. A minLimitBuy of 0 or 1 gives 1, and a
			// minLimitBuy of 3 gives 3.
			int stockCount = Math.max(1, viewHolder.currentItem.minLimitBuy);
			String hint = "";
			// Example: with maxLimitBuy 5, input "8" becomes 5 with the toast "限购5件". Input
			// "12000" becomes 10000 with the cart_stock_full string.
			if (count > limitCount) {
				if (count > 10000) {
					count = 10000;
					hint = viewHolder.context.getResources().getString(R.string.cart_stock_full);
				} else if (count > viewHolder.currentItem.maxLimitBuy) {
					count = viewHolder.currentItem.maxLimitBuy;
					hint = "限购" + count + "件";
				}
				// The watcher is detached during setText so the rewrite does not run this method
				// again. It is then reattached and stored as the field's tag.
				viewHolder.countEdit.removeTextChangedListener(this);
				viewHolder.countEdit.setText(String.valueOf(count));
				viewHolder.countEdit.setSelection(String.valueOf(count).length());
				viewHolder.countEdit.addTextChangedListener(this);
				viewHolder.countEdit.setTag(this);
				viewHolder.currentItem.originalCount = count;
				ToastManager.getInstance(viewHolder.context).show(hint);
			} else {
				viewHolder.currentItem.originalCount = count;
			}
			// This runs on both branches, using the clamped count when a cap applied.
			viewHolder.minCountView.setEnabled(count > stockCount);
		}
	}

	/**
	 * The other two TextWatcher callbacks are empty; only afterTextChanged does any work.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
