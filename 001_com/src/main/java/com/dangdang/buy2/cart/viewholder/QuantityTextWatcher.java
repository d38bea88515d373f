/*
 * Validates the quantity field after each edit and stores the result in the holder's cartItem. It
 * strips one leading zero and clamps the number to the item's purchase limit and to 10000. When it
 * clamps, it rewrites the field and shows a toast. The count is saved in originalCount, and if the
 * field lacks focus outside the selected state, removePoint is called. Last, it enables or
 * disables the minus button from the count and minLimitBuy.
 */
package com.dangdang.buy2.cart.viewholder;

import android.text.Editable;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//处理输入框文本事件
public final class QuantityTextWatcher extends SimpleTextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartProductVH viewHolder;

	QuantityTextWatcher(CartProductVH vh) {
		super();
		viewHolder = vh;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (PatchProxy.proxy(new Object[]{editable}, this, QuantityTextWatcher.changeQuickRedirect, false, 9166, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			return;
		}
		String countStr = editable.toString();
		if (TextUtils.isEmpty(countStr)) {
			return;
		}
		if (countStr.length() >= 2 && countStr.startsWith("0")) {
			// Only one zero goes per call. Deleting it changes the Editable, which runs
			// afterTextChanged again, so "007" becomes "07" and then "7".
			editable.delete(0, 1);
		}
		if (viewHolder.cartItem == null) {
			return;
		}
		// A maxLimitBuy of -1 is rewritten to 10000 on the item itself, so the cap below is never
		// above 10000.
		if (viewHolder.cartItem.maxLimitBuy == -1) {
			viewHolder.cartItem.maxLimitBuy = 10000;
		}
		int count = NumberParser.parseInt(editable.toString(), 1);
		int maxCount_ = Math.min(viewHolder.cartItem.maxLimitBuy, 10000);
		if (count > maxCount_) {
			String hint;
			// Example: with maxLimitBuy 5, input "12" becomes 5 with the toast "限购5件". Input
			// "20000" becomes 10000 with the cart_stock_full string.
			if (count > 10000) {
				count = 10000;
				hint = viewHolder.context.getResources().getString(R.string.cart_stock_full);
			} else {
				count = viewHolder.cartItem.maxLimitBuy;
				hint = "限购" + count + "件";
			}
			// The watcher is detached while the field is rewritten so that setText does not run
			// this method again. It is then reattached and kept as the field's tag.
			viewHolder.countEdit.removeTextChangedListener(this);
			viewHolder.countEdit.setText(String.valueOf(count));
			viewHolder.countEdit.setSelection(String.valueOf(count).length());
			viewHolder.countEdit.addTextChangedListener(this);
			viewHolder.countEdit.setTag(this);
			viewHolder.cartItem.originalCount = count;
			ToastManager.getInstance(viewHolder.context).show(hint);
		} else {
			viewHolder.cartItem.originalCount = count;
		}

		if (!viewHolder.countEdit.isFocused() && !viewHolder.selected && viewHolder.cartListener != null) {
			viewHolder.cartListener.removePoint(viewHolder.cartItem);
		}

		// With minLimitBuy 3, the minus button is enabled only above 3. Without such a minimum,
		// the selected state disables it at 1. Otherwise it stays enabled, so a count of 1 can
		// still reach the delete dialog.
		if (viewHolder.cartItem.minLimitBuy > 1) {
			viewHolder.minCountView.setEnabled(count > viewHolder.cartItem.minLimitBuy);
		} else if (viewHolder.selected) {
			viewHolder.minCountView.setEnabled(count != 1);
		} else {
			viewHolder.minCountView.setEnabled(true);
		}
	}
}
