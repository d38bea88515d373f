/*
 * Click handler for a shop cell that routes to the linkUrl of the model captured at construction,
 * with no tracking id attached. Because the model is captured rather than read from a holder, the
 * listener must be rebuilt when the cell is rebound. Instrumentation enter and exit calls bracket
 * both return paths.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Item单击监听类
 *
 */
@NBSInstrumented
public final class ShopClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final GuanShopAdapter adapter;
	final GuanInfo info;

	ShopClickListener(GuanShopAdapter guanShopAdapter, GuanInfo guanInfo) {
		adapter = guanShopAdapter;
		info = guanInfo;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 509, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// info is dereferenced without a check, so the constructor must receive a non-null model.
		UrlDispatcher.getInstance().route(v.getContext(), info.linkUrl).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
