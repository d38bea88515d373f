/*
 * Click listener for a live item: it logs a click event with the item's page id and point info,
 * then asks the host LiveVH to request that item's live status. Both ways out of onClick end with
 * the instrumentation exit call and the auto-track call, so each entry call is paired with an
 * exit.
 */
package com.dangdang.business.vh;

import android.view.View;

import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TrackClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LiveVH host;

	final LiveInfo item;

	TrackClickListener(LiveVH liveVH, LiveInfo liveInfo) {
		this.host = liveVH;
		this.item = liveInfo;
	}

	@SensorsDataInstrumented
	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When PatchProxy reports the call as supported, the log and the status request are
		// skipped, but the exit and tracking calls still run.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2524, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		LiveVH liveVH = host;
		AppLogger.logEvent(liveVH.context, this.item.pageId, 24017, "", "", 0, this.item.pointInfo, "");
		host.requestLiveStatus(item);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
