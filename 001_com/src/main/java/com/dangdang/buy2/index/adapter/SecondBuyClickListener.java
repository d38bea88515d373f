/*
 * Routes a tap on a product card to its linkUrl through the tapped view's context. ddName is
 * passed for both startWithTrack tracking arguments. If PatchProxy reports the call as handled, it
 * skips routing. Enter and exit instrumentation calls are paired on both paths.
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
 * 秒杀点击监听器
 */
@NBSInstrumented
public final class SecondBuyClickListener implements View.OnClickListener {
	final IndexSecondBuyAdapter adapter;
	final ProductCardItem item;

	SecondBuyClickListener(IndexSecondBuyAdapter adapter, ProductCardItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 13214, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(v.getContext(), item.linkUrl).startWithTrack(item.ddName, item.ddName);
		NBSActionInstrumentation.onClickEventExit();
	}

}
