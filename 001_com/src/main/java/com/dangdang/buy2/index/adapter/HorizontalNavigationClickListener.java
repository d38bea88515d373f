package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.model.item.CategoryItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 
 * 文本类型水平导航点击监听器
 */ 
@NBSInstrumented
public final class HorizontalNavigationClickListener implements View.OnClickListener {
	/**
	 * 导航viewholder
	 */
	final HorizontalNavigationAdapter.NavigationVH navigationHolder;
	/**
	 * 导航项
	 */
	final CategoryItem navItem;

	HorizontalNavigationClickListener(HorizontalNavigationAdapter.NavigationVH holder, CategoryItem item) {
		this.navigationHolder = holder;
		this.navItem = item;
	}


	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a patch handles the click, the exit call still runs, so every onClickEventEnter is
		// paired with exactly one onClickEventExit.
		if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 13201, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		StringBuilder sb = new StringBuilder();
		// The track string is the item's track info (its type, which MixDataRequest sets to
		// "address=..#floor=.."), a dash, the item's position and "#postion=title". Position 3
		// gives "<trackInfo>-3#postion=title". The same string is passed as both ddname and
		// trackInfo.
		sb.append(navItem.type).append("-").append(navigationHolder.getAdapterPosition()).append("#postion=title");
		String track = sb.toString();
		UrlDispatcher.getInstance().route(navigationHolder.itemView.getContext(), navItem.linkUrl).ddname(track).trackInfo(track)
				.start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
