/*
 * Opens the linkUrl of the GuanInfo it was built with, for the second listener on a
 * HorizontalTwoImgVH cell. An empty or "-1" link is ignored, and any other link is dispatched from
 * the clicked view's context with only a floor track parameter.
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
public final class HorizontalTwoImgSecondClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final HorizontalTwoImgVH holder;
	final GuanInfo info;

	HorizontalTwoImgSecondClickListener(HorizontalTwoImgVH holder, GuanInfo info) {
		this.holder = holder;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch supports this call the patched body runs instead; the
		// instrumentation exit and Sensors record are repeated here so every enter is closed.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13530, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		String action = info.linkUrl;
		if (!TextUtils.isEmpty(action) && !"-1".equals(action)) {
			// Floor "F7" gives "floor=F7", with no slot suffix and no report parameter, exactly as
			// in HorizontalTwoImgClickListener.
			String param = "floor=" + info.floorIdentification;
			UrlDispatcher.getInstance().resolveAction(v.getContext(), action).withTrackParam(param).dispatch();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
