/*
 * Handles a click on a banner ad image by routing the stored context to the ad's linkUrl through
 * UrlDispatcher, with navigateWithTrack getting sectionTitle as both of its tracking arguments.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AdClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final BannerBinder owner;
	final Context context;
	final ImageItem ad;

	AdClickListener(BannerBinder owner, Context context, ImageItem ad) {
		this.owner = owner;
		this.context = context;
		this.ad = ad;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When PatchProxy reports the call as supported through patchRedirect, routing is skipped,
		// but onClickEventExit still runs so every enter call is paired with an exit.
		if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 13237,
				new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(context, ad.linkUrl).navigateWithTrack(ad.sectionTitle, ad.sectionTitle);
		NBSActionInstrumentation.onClickEventExit();
	}
}
