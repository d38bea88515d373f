/*
 * Runs a search for a tapped history keyword. The keyword comes from the clicked view's tag and is
 * written into the search field with the cursor at its end, and then doSearch(true) is called.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchHistoryClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookShelfSearchActivity activity;
	SearchHistoryClickListener(BookShelfSearchActivity activity) {
		this.activity=activity;
		
	}
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8418, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The tag must be a String or null, and a null or empty key does nothing.
		String key = (String) v.getTag();
		if (!StringUtils.isEmpty(key)) {
			activity.searchEditText.setText(key);
			// A selection at key.length(), for example 4 for a four-character key, puts the cursor
			// after the last character. The text is set before doSearch, so the field already
			// shows the keyword when the search runs.
			activity.searchEditText.setSelection(key.length());
			activity.doSearch(true);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
