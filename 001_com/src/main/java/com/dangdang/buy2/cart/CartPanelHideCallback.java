/*
 * Implements the more-menu listener so that a click on the message center hides both the
 * activity's message dot and its message count view.
 */
package com.dangdang.buy2.cart;

import android.view.View;

import com.dangdang.buy2.cart.widget.CartMoreMenuPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 隐藏消息红点与消息数字
 *
 */
public final class CartPanelHideCallback implements CartMoreMenuPopup.MenuActionListener {
	public static ChangeQuickRedirect changeRedirect;
	final MonkeyCartActivity activity;

	CartPanelHideCallback(MonkeyCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMsgCenterClick() {
		// When the PatchProxy call reports isSupported, a replacement has already run and the
		// original body is skipped.
		if(PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7214, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.msgDotView.setVisibility(View.GONE);
		activity.msgNumView.setVisibility(View.GONE);
	}
}
