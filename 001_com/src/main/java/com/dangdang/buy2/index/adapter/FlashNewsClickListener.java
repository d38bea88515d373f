/*
 * Routes a tap on a flash-news row to the PromoItem's linkUrl, using the owning adapter's context.
 * If PatchProxy reports the call as handled, it skips routing. Enter and exit instrumentation
 * calls are paired on both paths.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.model.item.PromoItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 
 * 快讯点击监听器
 */
@NBSInstrumented
public final class FlashNewsClickListener implements View.OnClickListener {

	final FlashNewsAdapter adapter;
	final PromoItem item;

	FlashNewsClickListener(FlashNewsAdapter adapter, PromoItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}
	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 13206, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// ddName is passed for both tracking arguments of startWithTrack.
		UrlDispatcher.getInstance().route(adapter.context, item.linkUrl).startWithTrack(item.ddName, item.ddName);
		NBSActionInstrumentation.onClickEventExit();
	}

}
