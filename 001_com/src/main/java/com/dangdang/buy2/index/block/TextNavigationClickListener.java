/*
 * Routes the clicked navigation item's linkUrl from the Context captured at bind and passes
 * extraUrl as both arguments of openWithTrack. NBS click enter and exit calls wrap the handler,
 * including the early return taken when the patch proxy handles the call.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.item.TagItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TextNavigationClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
	final TextNavigationCard navigation;
	final Context context;
	final TagItem item;

	TextNavigationClickListener(TextNavigationCard navigation,Context context,TagItem item) {
		this.navigation = navigation;
		this.context = context;
		this.item = item;
	}

	@Override public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		
		if(PatchProxy.proxy(new Object[]{view},this,patchRedirect,false,13359,new Class[]{View.class},Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit(); return;
		}

		// The captured Context, not the clicked view's context, is where the route starts.
		UrlDispatcher.getInstance().route(context, item.linkUrl).openWithTrack(item.extraUrl,item.extraUrl);
		NBSActionInstrumentation.onClickEventExit();
	}
}
