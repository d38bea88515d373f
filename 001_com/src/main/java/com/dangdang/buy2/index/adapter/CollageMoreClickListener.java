/*
 * Routes a tap on the collage "more" control to the adapter listener's linkUrl. The track string
 * is the listener's extraUrl with each "-0" turned into "-00". It uses the same patch check and
 * paired instrumentation calls as the item listener.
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
 * 拼团点击监听器
 */
@NBSInstrumented
public final class CollageMoreClickListener implements View.OnClickListener {
	final IndexCollageAdapter collageAdapter;

	CollageMoreClickListener(IndexCollageAdapter collageAdapter) {
		this.collageAdapter = collageAdapter;
	}

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 13204, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// "f-0" becomes "f-00". This keeps it apart from item taps, which give "-1", "-2" and so
		// on. An empty or null extraUrl gives an empty trace.
		String trace = TextUtils.isEmpty(collageAdapter.listener.extraUrl) ? "" : collageAdapter.listener.extraUrl.replace(
				"-0", "-00");
		UrlDispatcher.getInstance().route(collageAdapter.getContext(), collageAdapter.listener.linkUrl).ddname(trace).trackInfo(trace).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
