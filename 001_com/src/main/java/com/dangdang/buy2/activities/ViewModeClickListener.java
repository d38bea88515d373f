/*
 * Toggles the product list's display mode on click: it logs event 5133, dismisses the popup, flips
 * isGridDisplay through switchGridMode and then sets the three rank bar indicators to the icon
 * matching the resulting mode. Click timing and Sensors tracking wrap both the normal and the
 * patched path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ViewModeClickListener implements View.OnClickListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

ViewModeClickListener(NewProductListActivity c) {
	this.activity = c;
}

@Override
@SensorsDataInstrumented
public final void onClick(View paramView) {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // When a patch handles the click, no log, mode switch or icon change happens here, yet the
    // click is still closed out and tracked.
    if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 5350, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        return;
    }
	// Event 5133 is logged under the search page id or the category page id, depending on
	// isSearchMode.
	if (activity.isSearchMode) {
		AppLogger.logEvent(this.activity.mContext, 1038, 5133, "", "", 0, "");
	} else {
		AppLogger.logEvent(this.activity.mContext, 1083, 5133, "", "", 0, "");
	}
	this.activity.dismissPopupWindow();
	// The icon branch below reads isGridDisplay after this call, so the icons follow whatever
	// value the flag holds once switchGridMode returns.
	NewProductListActivity.switchGridMode(this.activity, !this.activity.isGridDisplay);
	// Update every view-mode indicator to the newly selected mode
	if (!this.activity.isGridDisplay) {
		// Example: a click while isGridDisplay is true passes false to switchGridMode; if the flag
		// then reads false, search_indicator_datu_new is set on the head1, float and head2
		// indicators.
		NewProductListActivity.setImageResourceSafely(this.activity,
				this.activity.head1RankSpaceIndicator, R.drawable.search_indicator_datu_new);
		NewProductListActivity.setImageResourceSafely(this.activity,
				this.activity.floatRankSpaceIndicator, R.drawable.search_indicator_datu_new);
		NewProductListActivity.setImageResourceSafely(this.activity,
				this.activity.head2RankSpaceIndicator, R.drawable.search_indicator_datu_new);
	} else {
		// A click from the non-grid mode passes true; if the flag then reads true,
		// search_indicator_list_new is set on the same three indicators so they stay in step.
		NewProductListActivity.setImageResourceSafely(this.activity,
				this.activity.head1RankSpaceIndicator, R.drawable.search_indicator_list_new);
		NewProductListActivity.setImageResourceSafely(this.activity,
				this.activity.floatRankSpaceIndicator, R.drawable.search_indicator_list_new);
		NewProductListActivity.setImageResourceSafely(this.activity,
				this.activity.head2RankSpaceIndicator, R.drawable.search_indicator_list_new);
	}
	// Both indicator branches fall through to this shared exit, so click timing is closed once per
	// unpatched click.
	NBSActionInstrumentation.onClickEventExit();
	SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
}
}
