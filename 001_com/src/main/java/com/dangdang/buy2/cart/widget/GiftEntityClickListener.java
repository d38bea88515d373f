/*
 * Routes a click on the attached view to the bound gift's product page through a deep link built
 * from giftId; the body matches the gift detail listener and differs only in the int it passes to
 * PatchProxy.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftEntityClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartItemGiftView giftView;
	final GiftEntity gift;

	GiftEntityClickListener(CartItemGiftView giftView, GiftEntity gift) {
		this.giftView = giftView;
		this.gift = gift;
	}

	@Override
	public final void onClick(View v) {NBSActionInstrumentation.onClickEventEnter(v,this);
		// If a loaded patch handles the click, routing is skipped, but the instrumentation exit
		// still runs.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7815, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(this.giftView.getContext(), DeepLinkUrls.productUrl(this.gift.giftId)).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
