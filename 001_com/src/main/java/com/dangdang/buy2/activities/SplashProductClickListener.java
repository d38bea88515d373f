/*
 * Opens a splash product's link when its list row is tapped, routing product.p_link through
 * UrlRouter with the adapter's activity context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.SplashProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SplashProductClickListener implements
		View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivitySplashProduct.SplashProductAdapter owner;
	final SplashProduct product;

	 SplashProductClickListener(ActivitySplashProduct.SplashProductAdapter holder,
			SplashProduct product) {
		super();
		this.owner = holder;
		this.product = product;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// The enter call and the exit-plus-tracking pair bracket every path, including the early
		// return when PatchProxy takes the call, so each enter is matched by an exit.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(
				new Object[] { v }, this, patchRedirect, false, 3231, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The product is bound when the listener is built, so each row needs its own listener
		// instance.
		com.dangdang.buy2.im.ui.util.UrlRouter.route(owner.activity.activityContext, product.p_link);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
