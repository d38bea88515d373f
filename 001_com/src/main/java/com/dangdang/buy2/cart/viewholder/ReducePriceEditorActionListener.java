/*
 * Handles the keyboard's Done action on a CartReducePriceVH row by clearing focus from the count
 * field and hiding the soft keyboard. The text is not parsed here, because ReducePriceTextWatcher
 * already stores each edit. The method returns false, so the action is never consumed.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//处理输入框输入事件
public final class ReducePriceEditorActionListener implements TextView.OnEditorActionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartReducePriceVH viewHolder;

	ReducePriceEditorActionListener(CartReducePriceVH vh) {
		super();
		viewHolder = vh;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{v, Integer.valueOf(actionId), event}, this, changeQuickRedirect, false, 9181, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		switch (actionId) {
			case EditorInfo.IME_ACTION_DONE:
				viewHolder.countEdit.clearFocus();
				KeyboardUtils.hideSoftInput(viewHolder.countEdit, viewHolder.context);
				break;
			// Any other action does nothing and also returns false.
			default:
				break;
		}
		return false;
	}
}
