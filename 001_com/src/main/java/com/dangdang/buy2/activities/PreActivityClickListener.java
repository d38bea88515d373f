package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 打开 preactivity:// 页面
 *
 */
@NBSInstrumented
public final class PreActivityClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MessageCenterActivity activity;

	PreActivityClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a Robust patch takes over, navigation is skipped, but the NBS span is still closed
		// and the click is still reported.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4855,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The stored activity's mContext is used here, not the clicked view's context.
        UrlDispatcher.getInstance().resolveAction(activity.mContext, "preactivity://")
                .start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
