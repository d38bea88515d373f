/*
 * Handles a tap on one tile of the one-plus-two grid. It routes to the tile's link URL through
 * UrlDispatcher, with the item's section title passed as tracking data; the item is captured when
 * GridOneTwoItem binds the tile.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GridOneTwoClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final GridOneTwoItem owner;
	final ComponentItem item;

	GridOneTwoClickListener(GridOneTwoItem owner, ComponentItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
		// When Robust reports a redirect for this method, that implementation handles the click
		// and the body is skipped. The click-exit call is made on both return paths, so enter and
		// exit stay paired.
		if (PatchProxy.proxy(new Object[] {
				view
			}, this, patchRedirect, false, 13291, new Class[] {
				View.class
			}, Void.TYPE).isSupported) {
			com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
			return;
		} else
		{
			UrlDispatcher.getInstance().route(view.getContext(), item.linkUrl).startWithTrack(item.sectionTitle, item.sectionTitle);
			com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
			return;
		}
	}
}
