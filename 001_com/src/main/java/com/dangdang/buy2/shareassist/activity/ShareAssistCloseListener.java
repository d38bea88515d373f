/*
 * Closes the assist page: a click on the view it is attached to finishes the activity given at
 * construction.
 */
package com.dangdang.buy2.shareassist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 助力活动关闭按钮
 */
@NBSInstrumented
public final class ShareAssistCloseListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The activity to finish; fixed at construction, and the constructor can only be called from
	 * the same package.
	 */
	final ShareAssistActivity activity;

	ShareAssistCloseListener(ShareAssistActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patched call returns early but still runs the exit and click-tracking calls, so they
		// pair with onClickEventEnter on every path.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22765, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		this.activity.finish();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
