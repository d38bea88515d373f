/*
 * Click handler that asks its IndexFragment to scroll to the top, with the work wrapped in
 * NBSActionInstrumentation enter and exit calls; if PatchProxy reports that a redirect took the
 * call, the scroll is skipped.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Scrolls the index list to the top on click.
 */
@NBSInstrumented
public final class IndexActionClickListener implements View.OnClickListener {

    /**
     * Static redirect slot handed to PatchProxy.proxy on every click.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;

    IndexActionClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// The exit call also runs on this early return, so each onClickEventEnter is still matched
		// by one onClickEventExit.
		if (PatchProxy.proxy(new Object[] {
			v
		}, this, changeQuickRedirect, false, 13490,
				new java.lang.Class[] {
					View.class
				}, java.lang.Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        fragment.scrollToTop();
        NBSActionInstrumentation.onClickEventExit();
    }
}
