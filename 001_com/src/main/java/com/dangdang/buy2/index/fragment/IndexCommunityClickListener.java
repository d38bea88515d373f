/*
 * Click handler bound to one URL: a click routes that URL through the UrlDispatcher singleton with
 * the fragment's context and sets a track label naming the community message prompt floor on the
 * result. The route call sits between the NBSActionInstrumentation enter and exit calls.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the community message link on click.
 */
@NBSInstrumented
public final class IndexCommunityClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;
    /**
     * Fixed at construction, so every click on this listener routes the same link.
     */
    final String url;

    IndexCommunityClickListener(IndexFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// On a redirected call the body is skipped, but onClickEventExit still runs so the
		// enter/exit pair stays balanced.
		if (PatchProxy.proxy(new Object[] {
			v
		}, this, changeQuickRedirect, false, 13499,
				new java.lang.Class[] {
					View.class
				}, java.lang.Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        UrlDispatcher.getInstance().route(
                fragment.getContext(), url).setTrackLabel("floor=社区消息提示窗");
        NBSActionInstrumentation.onClickEventExit();
    }
}
