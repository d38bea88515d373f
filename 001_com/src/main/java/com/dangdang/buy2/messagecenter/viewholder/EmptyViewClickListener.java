package com.dangdang.buy2.messagecenter.viewholder;

import android.view.View;

import com.dangdang.buy2.messagecenter.vh.MessagePromotionEmptyVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EmptyViewClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MessagePromotionEmptyVH viewHolder;

	EmptyViewClickListener(MessagePromotionEmptyVH vh) {
		viewHolder = vh;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a Robust patch takes over the click, navigation is skipped but the exit and tracking
		// calls still run.
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 20263, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		UrlDispatcher.getInstance().resolveAction(viewHolder.context, "index://").execute();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
