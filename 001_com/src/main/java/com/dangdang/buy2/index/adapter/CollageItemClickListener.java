/*
 * Routes a tap on one collage item to the adapter listener's linkUrl. The track string comes from
 * the listener's extraUrl, with each "-0" replaced by a dash and the item's one-based position.
 * When PatchProxy.proxy reports the call as supported, the body is skipped. Every return path
 * calls onClickEventExit, so each onClickEventEnter is paired with an exit.
 */
package com.dangdang.buy2.index.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 
 * 拼团条目点击监听器
 */
@NBSInstrumented
public final class CollageItemClickListener implements View.OnClickListener {
	/**
	 * Supplies the context and the shared listener whose linkUrl and extraUrl are read on each
	 * click.
	 */
	final IndexCollageAdapter collageAdapter;

	/**
	 * Zero-based item position, captured when the listener is created.
	 */
	final int position;

	CollageItemClickListener(IndexCollageAdapter collageAdapter, int position) {
		this.collageAdapter = collageAdapter;
		this.position = position;
	}

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 13203, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Position is shifted to one-based, so position 0 gives "-1" and position 2 gives "-3".
		String groupPositionStr = "-" + (position + 1);
		// An empty or null extraUrl gives an empty trace. replace() changes every "-0", so "f-0"
		// at position 2 becomes "f-3", and "a-0-0" becomes "a-3-3".
		String trace = TextUtils.isEmpty(collageAdapter.listener.extraUrl) ? "" : collageAdapter.listener.extraUrl.replace(
				"-0", groupPositionStr);
		// The same trace string is passed as both ddname and trackInfo.
		UrlDispatcher.getInstance().route(collageAdapter.getContext(), collageAdapter.listener.linkUrl).ddname(trace).trackInfo(trace).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
