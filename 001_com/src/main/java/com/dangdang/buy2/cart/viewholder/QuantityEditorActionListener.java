/*
 * Commits a typed quantity when the keyboard's Done action fires. Non-empty text is parsed. If it
 * differs from productCount, it is stored in originalCount, and outside the selected state the
 * cart listener's removePoint is called. Empty text is reset to productCount. The field then loses
 * focus and the soft keyboard is hidden.
 */
package com.dangdang.buy2.cart.viewholder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//处理输入框输入事件
public final class QuantityEditorActionListener implements TextView.OnEditorActionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartProduct2 product;
	final CartProductVH viewHolder;

	QuantityEditorActionListener(CartProductVH vh, CartProduct2 product) {
		viewHolder = vh;
		this.product = product;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{v, Integer.valueOf(actionId), event}, this, changeQuickRedirect, false, 9163, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		switch (actionId) {
			case EditorInfo.IME_ACTION_DONE:
				String countStr = viewHolder.countEdit.getText().toString();
				if (!TextUtils.isEmpty(countStr)) {
					int count = Integer.parseInt(countStr);
					// The comparison is against productCount, not originalCount. Typing the same
					// value as productCount therefore leaves originalCount and the cart listener
					// untouched.
					if (product.productCount != count) {
						product.originalCount = count;
						if (!viewHolder.selected && viewHolder.cartListener != null) {
							viewHolder.cartListener.removePoint(product);
						}
					}
				} else {
					viewHolder.countEdit.setText(String.valueOf(product.productCount));
				}
				viewHolder.countEdit.clearFocus();
				KeyboardUtils.hideSoftInput(viewHolder.countEdit, viewHolder.context);
				break;
			// Other actions, such as Next, do nothing here. False is returned so the action is not
			// consumed and the editor's default handling still applies.
			default:
				break;
		}
		return false;
	}
}
