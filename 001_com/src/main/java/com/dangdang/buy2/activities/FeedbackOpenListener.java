/*
 * Click handler on FeedbackActivity that records event 1042/4076 with AppLogger and then opens the
 * feedback type popup through FeedbackActivity.showTypePopup.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Logs the click event before opening the type popup.
 */
@NBSInstrumented
public final class FeedbackOpenListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final  FeedbackActivity activity;

	FeedbackOpenListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A Robust patch that handles the click skips both the log and the popup, but the
		// instrumentation exit and click tracking still run, so each enter call is matched.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4332, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		AppLogger.logEvent(this.activity, 1042, 4076, "", 0);
		FeedbackActivity.showTypePopup(this.activity);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
