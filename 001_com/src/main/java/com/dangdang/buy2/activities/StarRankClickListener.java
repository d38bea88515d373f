/*
 * Scrolls StarRankActivity back to the top when clicked. Each click is wrapped in the NBS action
 * instrumentation enter and exit calls and reported to the Sensors Data tracker, on both the
 * patched and normal paths.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented()
public final class StarRankClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final StarRankActivity activity;

	StarRankClickListener(StarRankActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	@SensorsDataInstrumented
   public final void onClick(View v) {
		// onClickEventEnter comes first, and each return path calls onClickEventExit so the two
		// stay paired.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6642, new Class[]{View.class},
                Void.TYPE).isSupported) {
         // A Robust patch has handled the click; the instrumentation is still closed and the click
         // still tracked before returning.
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
         return;
       }
       
       StarRankActivity.scrollToTop(this.activity);
       NBSActionInstrumentation.onClickEventExit();
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
