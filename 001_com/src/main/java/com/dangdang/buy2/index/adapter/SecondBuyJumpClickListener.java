/*
 * Routes a tap on a product card to its linkUrl with the card's productId appended as an extra
 * parameter. Like the plain card listener, it uses the view's context and ddName for both tracking
 * arguments. If PatchProxy reports the call as handled, it skips routing.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.model.item.ProductCardItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 
 * 秒杀商品跳转点击监听器
 */
@NBSInstrumented
public final class SecondBuyJumpClickListener implements View.OnClickListener {
	final IndexSecondBuyAdapter adapter;
	final ProductCardItem item;

	SecondBuyJumpClickListener(IndexSecondBuyAdapter adapter, ProductCardItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 13213, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The parameter is joined with '&', so linkUrl is expected to carry a query already. For
		// example, "p?a=1" with productId 42 gives "p?a=1&productId=42".
		String addition = "&productId=" + item.productId;
		String route = item.linkUrl + addition;
		UrlDispatcher.getInstance().route(v.getContext(), route).startWithTrack(item.ddName, item.ddName);
		NBSActionInstrumentation.onClickEventExit();
	}

}
