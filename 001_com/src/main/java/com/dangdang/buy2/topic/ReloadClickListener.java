/*
 * Starts a new topic load on the owning TopicActivity when the bound view is clicked, unless the
 * PatchProxy dispatch reports isSupported.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReloadClickListener
		implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final TopicActivity activity;

	ReloadClickListener(TopicActivity paramTopicActivity) {
		this.activity = paramTopicActivity;
	}

	public final void onClick(View paramView) {

		NBSActionInstrumentation.onClickEventEnter(paramView, this);
		if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 20264, new Class[]{View.class}, Void.TYPE).isSupported) {

			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// Runs the load again on the activity instance held since construction; the listener keeps
		// no state of its own.
		activity.loadTopic();

		NBSActionInstrumentation.onClickEventExit();
	}
}
