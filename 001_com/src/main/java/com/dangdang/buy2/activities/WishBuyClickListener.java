/*
 * Handles a click on a wish-list row's buy control. It looks up the wish at the captured position
 * in the activity's wishes list. When that wish's stock is not zero and it is not an e-book, it
 * asks the activity to add it to the cart.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.helper.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WishBuyClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity.WishAdapter holder;

	final int position;

	WishBuyClickListener(WishActivity.WishAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Both exit paths call onClickEventExit and trackViewOnClick, so the instrumentation
		// entered above is closed whether the patch or this body handles the click.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6941, new Class[]{View.class}, Void.TYPE).isSupported) {

			NBSActionInstrumentation.onClickEventExit();

			SensorsDataAutoTrackHelper.trackViewOnClick(v);

			return;
		}
		// A stock quantity of zero makes the click do nothing beyond the tracking calls.
		if (holder.activity.wishes.get(position).stock_quantity != 0) {
			if (holder.activity.wishes.get(position).is_ebook) {
				AppConfig.isAvailable();
			} else {
				holder.activity.addToCart(holder.activity.wishes.get(position));
			}
		}
		NBSActionInstrumentation.onClickEventExit();

		SensorsDataAutoTrackHelper.trackViewOnClick(v);

	}
}
