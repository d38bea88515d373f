/*
 * Click handler for a wish-list row. It records the row's position and product id on the activity
 * and then opens dialog 0. The dialog's item listener reads selectedProductId, so these fields
 * must be set before showDialog is called.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WishSelectClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity.WishAdapter holder;

	final int position;

	WishSelectClickListener(WishActivity.WishAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The patched path still calls onClickEventExit and trackViewOnClick, so each enter has
		// its matching exit.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6940, new Class[]{View.class}, Void.TYPE).isSupported) {

			NBSActionInstrumentation.onClickEventExit();

			SensorsDataAutoTrackHelper.trackViewOnClick(v);

			return;
		}
		holder.activity.selectedPosition = position;
		holder.activity.selectedProductId = holder.activity.wishes.get(position).id;
		holder.activity.showDialog(0);
		NBSActionInstrumentation.onClickEventExit();

		SensorsDataAutoTrackHelper.trackViewOnClick(v);

	}
}
