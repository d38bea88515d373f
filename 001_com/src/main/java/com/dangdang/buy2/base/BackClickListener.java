/*
 * Click listener for the back control that either returns a tabbed activity to its first tab or
 * closes a standalone activity.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.dangdang.buy2.analyser.ClickTracker;
import com.dangdang.core.controller.PageNavigator;

final class BackClickListener extends ClickTracker.BaseClickListener {
	final NormalActivity activity;

	BackClickListener(NormalActivity normalacitivty) {
		activity = normalacitivty;
	}

	@Override
	public final void onClick(View paramView) {
		// A non-null parent means the activity is hosted inside a container, so finishing it would
		// close the host; switching to tab 0 is used instead.
		if (activity.getParent() != null) {
			PageNavigator.switchTab(activity.mContext, 0);
		} else {
			activity.finish();
		}
		// The base listener runs after navigation, whichever branch ran.
		super.onClick(paramView);
	}
}
