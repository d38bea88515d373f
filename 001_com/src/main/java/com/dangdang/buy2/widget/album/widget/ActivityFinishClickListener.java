/*
 * Click handler that closes the given Activity. Unless a patch handles the click, onClick finishes
 * the activity. Either way, the click is wrapped in enter/exit instrumentation and then reported
 * to the analytics tracker.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActivityFinishClickListener implements View.OnClickListener {

    final TitleBar titleBar;
    final Activity activity;

    ActivityFinishClickListener(TitleBar titleBar, Activity activity) {
        this.titleBar = titleBar;
        this.activity = activity;
    }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// The patch proxy reports isSupported when a loaded patch has already handled this call,
		// and only when it has not does the original finish run.
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26416, new Class[]{View.class}, Void.TYPE).isSupported) {
			activity.finish();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
