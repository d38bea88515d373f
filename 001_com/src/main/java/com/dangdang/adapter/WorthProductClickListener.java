/*
 * Click handler for a product in the worth-to-buy list. It builds the product deep link from
 * info.id, assembles a tracking string from the product's logger text, its one-based position, tab
 * title and id, and dispatches the link through UrlDispatcher with that string attached. The
 * adapter supplies only the context used for the dispatch.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WorthProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final WorthToBuyAdapter adapter;
    final BaseProductInfo info;
    final int position;
    
    WorthProductClickListener(WorthToBuyAdapter adapter, BaseProductInfo info, int position) {
		this.adapter = adapter;
		this.info = info;
        this.position = position;
    }

	@Override
	@SensorsDataInstrumented
    public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1145, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			String routerUrl = DeepLinkUrls.buildProductUrl(info.id);
			// The position is reported one-based, e.g. logger_for_product "abc", position 2,
			// mainTitle "Books" and id 123 give "abc#position=3#tab=Books#pid=123".
			StringBuilder logger = new StringBuilder().append(info.logger_for_product)
					.append("#position=").append(position + 1).append("#tab=")
					.append(info.mainTitle).append("#pid=").append(info.id);
			// The listener keeps the adapter rather than a context, so mContext is read at click
			// time.
			UrlDispatcher.getInstance().resolveAction(adapter.mContext, routerUrl).setLogger(logger.toString()).dispatch();
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
    }
}
