/*
 * Click listener that closes ActivityPreActivity. The click is wrapped in the instrumentation's
 * enter and exit calls. Both return paths, including the one taken when a Robust patch handles the
 * click, call onClickEventExit, so every enter is paired with an exit.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PreActivityCloseListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityPreActivity activity;

	PreActivityCloseListener(ActivityPreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramAnonymousView) {
		NBSActionInstrumentation.onClickEventEnter(paramAnonymousView, this);
		if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, redirectPatch, false, 2010, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		this.activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}
