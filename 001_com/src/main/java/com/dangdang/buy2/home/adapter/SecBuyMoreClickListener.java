/*
 * Handles a click on the flash-sale module's own link by routing the stored item's linkUrl through
 * UrlDispatcher, with no product id attached. The route gets a page tag and a stat tag built from
 * the module name. NBSActionInstrumentation enter and exit calls wrap the click, and the exit runs
 * on both the patched return and the normal path.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.home.component2.FlaggedProductItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 秒杀模块链接点击处理器<br>
 * 〈跳转模块链接，不带商品id〉
 *
 */
@NBSInstrumented
public final class SecBuyMoreClickListener implements View.OnClickListener {

	final FlaggedProductItem item;
	final Context context;
	final HomeSecBuyAdapter.SecBuyVH holder;

	/**
	 * The holder is stored but onClick uses only item and context.
	 */
	SecBuyMoreClickListener(HomeSecBuyAdapter.SecBuyVH holder, FlaggedProductItem item, Context context) {
		this.holder = holder;
		this.item = item;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]  { v }, this, patchRedirect, false, 11704, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// For example, a module name of AppSecondkill gives the key AppSecondkill-00. The same key
		// is used as both the page tag and the stat tag.
		String key = item.getModuleName() + "-00";
		UrlDispatcher.getInstance().route(context, item.linkUrl).setPageTag(key).setStatTag(key).launch();
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect patchRedirect;

}
