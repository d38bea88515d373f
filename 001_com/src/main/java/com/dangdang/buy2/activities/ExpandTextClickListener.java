/*
 * Toggles the activity's description text between one ellipsized line and its full length on each
 * click, and recomputes the activity's scroll thresholds after each change. The activity's
 * isLoading flag serves as the toggle state here: true means the text is expanded and the next
 * click collapses it.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//展开和收缩字符事件
@NBSInstrumented
public final class ExpandTextClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;

	ExpandTextClickListener(CommunityUserActivity activityIn) {
		this.activity = activityIn;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When a Robust patch handles this method, isSupported is true and the body is skipped,
		// but the exit hook below still runs.
		if (!PatchProxy
				.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2862, new Class[]{View.class},
						Void.TYPE)
				.isSupported) {
			if (this.activity.isLoading) {
				this.activity.descText.setMaxLines(1);
				this.activity.descText.setEllipsize(TextUtils.TruncateAt.END);
				this.activity.computeScrollThresholds();
			} else {
				this.activity.descText.setMaxLines(Integer.MAX_VALUE);
				this.activity.computeScrollThresholds();
			}

			CommunityUserActivity userActivity = this.activity;
			boolean toggled;
			// The flag is flipped only after the layout change. Example: from false, the click
			// expands the text and stores true; the next click collapses it and stores false.
			if (!this.activity.isLoading) {
				toggled = true;
			} else {
				toggled = false;
			}

			userActivity.isLoading = toggled;
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
