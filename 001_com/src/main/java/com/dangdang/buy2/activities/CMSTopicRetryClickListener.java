/*
 * Retry-button handler for ActivityCMSTopic that reloads the page through reloadPage. Click
 * instrumentation wraps the call, and both the proxied and the normal return paths match the enter
 * call with both exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 重试按钮的监听
 * 
 */
@NBSInstrumented
public final class CMSTopicRetryClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;

	CMSTopicRetryClickListener(ActivityCMSTopic topic) {
		this.topic = topic;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
						false, 3063, new Class[] { View.class }, Void.TYPE)
						.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// All reload logic lives in the activity; this listener only forwards the click.
		this.topic.reloadPage();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
