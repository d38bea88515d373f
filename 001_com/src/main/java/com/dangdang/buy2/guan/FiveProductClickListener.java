/*
 * Handles a click on a five-product floor's main link. It reads the item's linkUrl, ignores an
 * empty link and the value "-1", and dispatches any other link through UrlDispatcher from the
 * clicked view's context.
 */
package com.dangdang.buy2.guan;

import android.text.TextUtils;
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
public final class FiveProductClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final FiveProductVH holder;
	final GuanInfo info;
	
	FiveProductClickListener(FiveProductVH holder, GuanInfo info){
		this.holder = holder;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When an installed Robust patch supports this call it replaces the body, but the
		// instrumentation exit and the Sensors click record still run before returning, so each
		// enter is closed.
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13512, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		String action = info.linkUrl;
		if(!TextUtils.isEmpty(action) && !"-1".equals(action)){
			// The slot is fixed at 0, so floor id "F2" yields "floor=F2-0", which is used for both
			// tracking and reporting.
			String param = "floor="+ info.floorIdentification + "-" + 0;
			UrlDispatcher.getInstance().resolveAction(v.getContext(), action).withTrackParam(param).withReportParam(param).dispatch();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
