/*
 * Forwards a click on the introduction view to the delegate's presenter as the
 * "link_shop_introduce" action with an empty argument. On both the patched and the normal path,
 * the NBS enter call is matched by an exit call, followed by a SensorsData click report.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class IntroduceClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopMainViewDelegate delegate;

	IntroduceClickListener(ShopMainViewDelegate viewDelegate) {
		delegate = viewDelegate;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 23193,
                new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The presenter decides where this action leads; this listener keeps no state beyond its
		// delegate.
		delegate.presenter.dispatchAction("link_shop_introduce", "");
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
