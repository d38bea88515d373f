/*
 * Opens the main linkUrl of a horizontal group floor from the clicked view's context. The
 * parameter carries the floor id and a fixed slot 0 and is used for both tracking and reporting.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HorizontalGroupClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final HorizontalGroupVH holder;
	final GuanInfo info;
	
	HorizontalGroupClickListener(HorizontalGroupVH holder, GuanInfo info){
		this.holder = holder;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supporting patch replaces the body, and the exit and Sensors calls still run before
		// the early return so the instrumentation stays balanced.
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13525, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Slot 0 keeps this tap apart from the adLinkUrl tap's slot 1; floor "F6" gives
		// "floor=F6-0". The link itself is dispatched unchecked.
		String param = "floor="+ info.floorIdentification + "-" +  0;
		UrlDispatcher.getInstance().resolveAction(v.getContext(), info.linkUrl).withTrackParam(param).withReportParam(param).dispatch();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
