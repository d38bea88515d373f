/*
 * Opens the product detail page when a category product cell is clicked. The product id becomes a
 * deep link, and the item's location description becomes the report and track parameter.
 * UrlDispatcher then navigates from the clicked view's own context.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.GuanInfoHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryProductClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final CategoryProductVH holder;
	final GuanInfo info;
	
	CategoryProductClickListener(CategoryProductVH holder, GuanInfo info){
		this.holder = holder;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// The NBS enter call is matched by an exit on both return paths, and Sensors Data records
		// the click on both, so the patched early return repeats the two trailing calls.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13507, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		String url = DeepLinkUrls.getProductUrl(info.productId);
		// The same location string is passed as both the report and the track parameter.
		String param = GuanInfoHelper.describeLocation(info);
		UrlDispatcher.getInstance().resolveAction(v.getContext(), url).withReportParam(param).withTrackParam(param).dispatch();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
