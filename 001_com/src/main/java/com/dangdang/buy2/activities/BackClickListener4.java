/*
 * Closes the community user page when its back control is tapped, by finishing the held
 * CommunityUserActivity. Every exit path first ends the NBS click measurement, then reports the
 * click to Sensors tracking.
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
public final class BackClickListener4 implements View.OnClickListener {
	BackClickListener4(CommunityUserActivity communityUserActivity) {
		activity = communityUserActivity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When the Robust patch reports it handled the call, finish() is skipped. Both tracking
		// exits still run, so the enter/exit pair stays balanced.
		if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3994, new Class[]{View.class}, Void.TYPE).isSupported)
		{
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		} else
		{
			activity.finish();
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
	}
	
	final CommunityUserActivity activity;
	public static ChangeQuickRedirect patchRedirect;
}
