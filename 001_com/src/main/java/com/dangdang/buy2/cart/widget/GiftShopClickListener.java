/*
 * Hands the URL bound at construction to CartItemGiftView.access$10900 when the attached view is
 * clicked, wrapped in the same instrumentation and patch check as the other listeners here.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftShopClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartItemGiftView giftView;
	final String url;

	GiftShopClickListener(CartItemGiftView giftView, String url) {
		this.giftView = giftView;
		this.url = url;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patch that handles the click skips the hand-off; onClickEventExit is called on both
		// paths to balance the enter call.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7812, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		CartItemGiftView.access$10900(this.giftView, this.url);
		NBSActionInstrumentation.onClickEventExit();
	}
}
