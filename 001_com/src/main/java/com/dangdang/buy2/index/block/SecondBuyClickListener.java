/*
 * Routes the link captured at bind, the header's linkUrl, from the clicked view's context, with
 * the header's extraUrl as both track page and track source. NBS click enter and exit calls wrap
 * the handler, and exit also runs on the early return taken when the patch proxy handles the call.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

	final SecondBuyCard card;
	/**
	 * Captured at bind, so a later change to the header's linkUrl does not change where this
	 * listener goes.
	 */
	final String link;
	final FloorInfo product;

	SecondBuyClickListener(SecondBuyCard card,String link,FloorInfo product) {
		this.card = card;
		this.link = link;
		this.product = product;
	}

	@Override public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		
		if(PatchProxy.proxy(new Object[]{view},this,patchRedirect,false,13352,new Class[]{View.class},Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit(); return;
		}

		UrlDispatcher.getInstance().route(view.getContext(), link).setTrackPage(product.extraUrl).setTrackSource(product.extraUrl).open();
		NBSActionInstrumentation.onClickEventExit();
	}
}
