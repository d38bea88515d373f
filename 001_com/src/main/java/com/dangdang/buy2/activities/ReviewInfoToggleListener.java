/*
 * Click listener that shows or hides ActivityReviewInfo's jifenDetail panel together with
 * feedbackDivider, so the divider only appears alongside the panel. The click is framed by the
 * instrumentation's enter and exit calls on every return path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewInfoToggleListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityReviewInfo activity;

	ReviewInfoToggleListener(ActivityReviewInfo activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);

		if (PatchProxy.proxy(new Object[] { v }, this, redirectPatch, false,
				2036, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

		// isShown also requires every ancestor to be visible. So if a hidden parent hides the
		// panel, it counts as not shown, and the click sets both views to VISIBLE.
		if (this.activity.jifenDetail.isShown()) {
			this.activity.jifenDetail.setVisibility(View.GONE);
			this.activity.feedbackDivider.setVisibility(View.GONE);
		} else {
			this.activity.jifenDetail.setVisibility(View.VISIBLE);
			this.activity.feedbackDivider.setVisibility(View.VISIBLE);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
