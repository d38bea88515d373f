/*
 * Relays clicks on a search-history view to the onClickListener stored on SearchHistoryVH, wrapped
 * in the click instrumentation and tracking calls.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchHistoryClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final SearchHistoryVH holder;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (!PatchProxy.proxy(new Object[] {v}, this, patchRedirect, false, 23751, new Class[] {View.class}, Void.TYPE).isSupported) {
			// The holder's listener is read at click time, so one set or replaced after
			// construction is used. When it is null the click is only tracked.
			if (holder.onClickListener != null) {
				holder.onClickListener.onClick(v);
			}
		}
		// Exit and tracking run even when a patch handles the click.
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	SearchHistoryClickListener(SearchHistoryVH searchHistoryVH) {
		super();
		holder = searchHistoryVH;
	}
}
