/*
 * Click handler for a product tile: it builds a product deep link from the GuanInfo's productId
 * with DeepLinkUrls and dispatches it through UrlDispatcher. Instrumentation enter runs first, and
 * the exit and click-tracking calls run on both branches, so each click is closed out the same
 * way.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BangGalleryAdapter adapter;
    final GuanInfo info;
    
    GuanProductClickListener(BangGalleryAdapter adapter, GuanInfo info) {
		this.adapter = adapter;
		this.info = info;
    }

	@Override
	@SensorsDataInstrumented
    public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported PatchProxy result means the redirected code ran instead, so the link is not
		// built or dispatched here.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			// Only productId is used, taken from the GuanInfo captured at construction, so showing
			// a different product needs a new listener.
			String routerUrl = DeepLinkUrls.buildProductUrl(info.productId);
			UrlDispatcher.getInstance().resolveAction(view.getContext(), routerUrl).dispatch();
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
    }
}
