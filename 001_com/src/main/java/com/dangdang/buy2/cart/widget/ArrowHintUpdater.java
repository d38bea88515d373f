/*
 * Sets the gift entrance arrow icon text on a CartStickyView, adding a trailing line break when
 * the promotion tips text spans more than one line; being a Runnable, it can be posted to run
 * after that text is laid out.
 */
package com.dangdang.buy2.cart.widget;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 
 * 更新view的显示..
 * 
 */
public final class ArrowHintUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

	final CartStickyView stickyView;

	ArrowHintUpdater(CartStickyView view) {
		stickyView = view;
	}

	@Override
	public final void run() {
		// A Robust patch that handles this method replaces it entirely.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9221, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if ((stickyView.promotionTipsView == null) || (stickyView.giftEntranceView == null)) {
			return;
		}
		// Append a line break to the arrow when the tips text wraps.
		if (stickyView.promotionTipsView.getLineCount() > 1) {
			stickyView.giftEntranceView.setIconText(stickyView.getResources().getString(R.string.icon_font_arrow_20_right) + "\n");
			return;
		}
		stickyView.giftEntranceView.setIconText(stickyView.getResources().getString(R.string.icon_font_arrow_20_right));
	}
}
