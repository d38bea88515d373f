/*
 * Opens the page carried by one ad item when its view is clicked. The constructor stores the ad
 * view holder, the context and the model, and onClick passes the model's extra value to
 * PageNavigator.openPageFull. The call also carries constant tracking arguments, including a floor
 * label for the ad strip.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AdItemClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WorthHomeFragment.AdViewHolder holder;

	final Context context;

	final BaseModel adItem;

	AdItemClickListener(final WorthHomeFragment.AdViewHolder hold, final Context ctx, final BaseModel item) {
		this.holder = hold;
		this.context = ctx;
		this.adItem = item;
	}

	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When PatchProxy reports the call as supported, the navigation is skipped.
		// onClickEventExit still runs before the return so the instrumentation enter and exit
		// calls stay paired on every path.
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
				false, 11244, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		PageNavigator.openPageFull(this.context, this.adItem.extra, 1821, null, "floor=广告条");
		NBSActionInstrumentation.onClickEventExit();
	}
}
