/*
 * Opens the link of one grid cell. onClick skips the click when StringUtils reports the linkUrl
 * empty or when it equals "-1". Otherwise it dispatches the link from the clicked view's context
 * with a 1-based slot parameter for tracking and reporting.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GridClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final GridVH holder;
	final GuanInfo info;
	
	GridClickListener(GridVH holder, GuanInfo info){
		this.holder = holder;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch supports the call it replaces the body, but the instrumentation exit
		// and the Sensors click record still run so the click is closed out.
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13523, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		String action = info.linkUrl;
		if(!StringUtils.isEmpty(action) && !"-1".equals(action)){
			// info.position 4 in floor "F5" yields "floor=F5-5".
			String param = "floor="+ info.floorIdentification + "-" + (info.position + 1);
			UrlDispatcher.getInstance().resolveAction(v.getContext(), action).withTrackParam(param).withReportParam(param).dispatch();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
