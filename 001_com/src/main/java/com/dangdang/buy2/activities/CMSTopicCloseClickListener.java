/*
 * Close-button handler for ActivityCMSTopic. It finishes the page only while topic.closeButton is
 * visible, so a click while the button is hidden does nothing. The back handler shows this button
 * after an in-page back step.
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
 * 关闭按钮的监听
 * 
 */
@NBSInstrumented
public final class CMSTopicCloseClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;

	CMSTopicCloseClickListener(ActivityCMSTopic topic) {
		this.topic = topic;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Every return path makes both exit tracking calls to balance onClickEventEnter.
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
						false, 3056, new Class[] { View.class }, Void.TYPE)
						.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Visibility is read from topic.closeButton, not from the clicked view v.
		if (this.topic.closeButton.getVisibility() == View.VISIBLE) {
			this.topic.finish();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
