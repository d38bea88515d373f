/*
 * Opens the adLinkUrl of a horizontal group floor, not its linkUrl. onClick dispatches it from the
 * clicked view's context, with a fixed slot of 1 in the parameter used for both tracking and
 * reporting.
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
public final class HorizontalGroupAdClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final HorizontalGroupVH holder;
	final GuanInfo info;
	
	HorizontalGroupAdClickListener(HorizontalGroupVH holder, GuanInfo info){
		this.holder = holder;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13526, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The fixed slot 1 sets this tap apart from the group's main link, which
		// HorizontalGroupClickListener reports as slot 0; floor "F6" gives "floor=F6-1".
		String param = "floor="+ info.floorIdentification + "-"+ 1;
		// adLinkUrl is dispatched without an empty or "-1" check.
		UrlDispatcher.getInstance().resolveAction(v.getContext(), info.adLinkUrl).withTrackParam(param).withReportParam(param).dispatch();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
