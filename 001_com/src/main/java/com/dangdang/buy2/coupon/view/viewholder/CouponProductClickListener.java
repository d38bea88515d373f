/*
 * Opens the product page for the product bound to a CouponPoolProductVH when its view is tapped.
 * The product is read from the holder at click time, and its id is turned into a URL by
 * DeepLinkUrls.buildProductUrl. That URL is resolved with the context passed to the constructor. A
 * supported hot patch replaces the body, and exit and click tracking run on both paths.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponPoolProductVH viewHolder;
	final Context context;

	/**
	 * The context is fixed here, so dispatch never asks the holder for one.
	 */
	CouponProductClickListener(CouponPoolProductVH viewHolder, Context context) {
		this.viewHolder = viewHolder;
		this.context = context;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12120, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// With no product bound there is no navigation. Otherwise the id becomes a URL through
		// DeepLinkUrls.
		if (viewHolder.product != null) {
			// Only the id is passed on, so whatever URL rules apply live in buildProductUrl.
			String url = DeepLinkUrls.buildProductUrl(viewHolder.product.id);
			UrlDispatcher.getInstance().resolveAction(context, url).execute();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
