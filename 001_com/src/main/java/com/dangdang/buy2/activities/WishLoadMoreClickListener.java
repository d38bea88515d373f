/*
 * Click handler for the wish list's load-more control. It asks the activity to load the next page
 * through loadMore, the same call the scroll listener makes when the list reaches its end.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WishLoadMoreClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity activity;

	WishLoadMoreClickListener(WishActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patched call still closes the instrumentation and tracks the click before returning,
		// so each enter has its matching exit.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6930, new Class[]{View.class}, Void.TYPE).isSupported) {

			NBSActionInstrumentation.onClickEventExit();

			SensorsDataAutoTrackHelper.trackViewOnClick(v);

			return;
		}
		activity.loadMore();
		NBSActionInstrumentation.onClickEventExit();

		SensorsDataAutoTrackHelper.trackViewOnClick(v);

	}

}
