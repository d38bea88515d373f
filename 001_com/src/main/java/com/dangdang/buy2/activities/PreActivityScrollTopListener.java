/*
 * Back-to-top button listener for ActivityPreActivity. A click hides backTopLayout and moves the
 * RecyclerView to its first item. The whole click is framed by the instrumentation's enter and
 * exit calls on every return path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PreActivityScrollTopListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityPreActivity activity;

	PreActivityScrollTopListener(ActivityPreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramAnonymousView) {
		NBSActionInstrumentation.onClickEventEnter(paramAnonymousView, this);
		if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, redirectPatch, false, 2012, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		// The button is hidden before the list moves. scrollToPosition jumps straight to item 0
		// without animating, so the list is at the top as soon as the click ends.
		ViewUtils.hide(this.activity.backTopLayout);
		this.activity.recyclerView.scrollToPosition(0);
		NBSActionInstrumentation.onClickEventExit();
	}
}
