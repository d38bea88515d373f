/*
 * Opens the linkUrl of one icon cell. onClick dispatches it from the clicked view's context, with
 * a floor-and-slot parameter used for tracking and reporting.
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
public final class FourIconClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final FourIconVH holder;
	final GuanInfo info;
	
	FourIconClickListener(FourIconVH holder, GuanInfo info){
		this.holder = holder;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch supports the call, the patched body runs instead and the two
		// trailing instrumentation calls are repeated here.
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13518, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The slot is info.position made 1-based: position 0 in floor "F3" gives "floor=F3-1".
		String param = "floor="+ info.floorIdentification + "-" + (info.position + 1);
		// The link is passed on without an empty or "-1" check.
		UrlDispatcher.getInstance().resolveAction(v.getContext(), info.linkUrl).withTrackParam(param).withReportParam(param).dispatch();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
