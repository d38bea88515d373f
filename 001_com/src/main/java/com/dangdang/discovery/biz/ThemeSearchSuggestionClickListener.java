/*
 * Item-click listener on the suggestion list. It takes the keyword at the clicked position from
 * searchAdapter, puts it in searchEdit, runs a search on it and hides the suggestion list. Each
 * click is bracketed by monitoring enter and exit calls and tracked by list position.
 */
package com.dangdang.discovery.biz;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ThemeSearchSuggestionClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final EditThemeActivity activity;

	ThemeSearchSuggestionClickListener(EditThemeActivity paramEditThemeActivity) {
		activity = paramEditThemeActivity;
	}

	public static ChangeQuickRedirect redirect;

	@Override
	@SensorsDataInstrumented
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		NBSActionInstrumentation.onItemClickEnter(paramView, paramInt, this);
		// A patched call still runs the exit and tracking calls, keeping enter and exit paired.
		if (PatchProxy.proxy(new Object[] { paramAdapterView, paramView, Integer.valueOf(paramInt), Long.valueOf(paramLong) }, this, redirect, false, 30113, new Class[] { AdapterView.class, View.class, int.class, long.class }, void.class).isSupported) {
			NBSActionInstrumentation.onItemClickExit();
			SensorsDataAutoTrackHelper.trackListView(paramAdapterView,
					paramView, paramInt);
			return;
		}

		// paramInt indexes the adapter's keyword list directly, so that list must line up with the
		// rows the list view shows.
		String str = activity.searchAdapter.getKeywords().get(paramInt);
		activity.searchEdit.setText(str);
		if (!TextUtils.isEmpty(str)) {
			// Moves the cursor to the end of the inserted word; this is skipped for an empty
			// keyword.
			activity.searchEdit.setSelection(str.length());
		}
		activity.searchBooks(str);
		activity.searchListView.setVisibility(View.GONE);
		NBSActionInstrumentation.onItemClickExit();
		SensorsDataAutoTrackHelper.trackListView(paramAdapterView, paramView,
				paramInt);
	}
	
}
