/*
 * Opens a floor's footer link. onClick dispatches info.linkUrl through UrlDispatcher from the
 * context captured at construction, with "floor=<floorIdentification>" as the track parameter.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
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
public final class FooterClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final FooterVH holder;
	/**
	 * Context used for dispatch in place of the clicked view's context.
	 */
	final Context context;
	final GuanInfo info;
	
	FooterClickListener(FooterVH holder, Context context, GuanInfo info){
		this.holder = holder;
		this.context = context;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supporting Robust patch replaces the body; the exit and Sensors calls still run before
		// the early return so the instrumentation stays balanced.
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13515, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The link goes to the dispatcher unchecked; an empty or "-1" value is passed through as
		// is.
		String action = info.linkUrl;
		String param = "floor="+ info.floorIdentification;
		// Only the floor track parameter is attached; there is no report parameter.
		UrlDispatcher.getInstance().resolveAction(context, action).withTrackParam(param).dispatch();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
