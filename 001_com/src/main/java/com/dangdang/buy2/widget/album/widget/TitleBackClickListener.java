/*
 * Back-button handler for the title bar: unless a patch handles the click, it finishes
 * titleBar.activity. The click is wrapped in enter/exit instrumentation and reported to the
 * analytics tracker in either case.
 */
package com.dangdang.buy2.widget.album.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TitleBackClickListener implements View.OnClickListener {
   final TitleBar titleBar;

   TitleBackClickListener(TitleBar titleBar) {
      this.titleBar = titleBar;
   }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26415, new Class[]{View.class}, Void.TYPE).isSupported) {
			// The activity is read from the title bar at click time rather than stored here,
			// unlike ActivityFinishClickListener.
			titleBar.activity.finish();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
