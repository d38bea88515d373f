/*
 * Click handler for a floor banner: on click it opens the floor's link URL through UrlDispatcher,
 * using the clicked view's context. Each click is wrapped by NBSActionInstrumentation enter and
 * exit calls, and SensorsDataAutoTrackHelper records it on both branches.
 */
package com.dangdang.adapter;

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
public final class GuanFloorClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BangGalleryAdapter adapter;
    final GuanInfo info;
    
    GuanFloorClickListener(BangGalleryAdapter adapter, GuanInfo info) {
		this.adapter = adapter;
		this.info = info;
    }

	@Override
	@SensorsDataInstrumented
    public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When PatchProxy reports the call as supported through changeQuickRedirect, the
		// redirected code has already handled the click, so only the exit and tracking calls run.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			// The adapter field is not read here; the link comes from the GuanInfo captured when
			// the listener was built.
			UrlDispatcher.getInstance().resolveAction(view.getContext(), info.floorLinkUrl).dispatch();
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
    }
}
