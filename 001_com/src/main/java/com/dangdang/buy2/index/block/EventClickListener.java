/*
 * Opens a FloorInfo's linkUrl with its extraUrl as both track source and track page. It starts the
 * route from the Context captured at bind time rather than from the clicked view. NBS click enter
 * and exit calls wrap the handler, including the early return taken when the patch proxy handles
 * the call.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EventClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

	final EventCard card;
	/**
	 * The Context given at bind is kept for as long as the row holds this listener.
	 */
	final Context context;
	final FloorInfo product;

	EventClickListener(EventCard card, Context context,FloorInfo product) {
		this.card = card;
		this.context = context;
		this.product = product;
	}

	@Override public final void onClick(View view) {

		NBSActionInstrumentation.onClickEventEnter(view, this);
		
		if(PatchProxy.proxy(new Object[]{view},this,patchRedirect,false,13361,new Class[]{View.class},Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit(); return;
		}

			//跳转
			UrlDispatcher.getInstance().route(context, product.linkUrl).setTrackSource(product.extraUrl).setTrackPage(product.extraUrl).open();

		NBSActionInstrumentation.onClickEventExit();
	}
}
