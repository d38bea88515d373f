/*
 * Dialog button listener that sends a confirm request through
 * OrderListAdapter2.sendConfirmRequest, using the view, text, index and enabled flag captured when
 * the listener was built. It then reports the dialog click to Sensors.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final boolean enabled;
	final View view;
	final String text;
	final int index;
	final OrderListAdapter2 adapter;

	DialogConfirmListener(OrderListAdapter2 orderAdapter, View view, String text, int i, boolean enabled) {
		this.adapter = orderAdapter;
		this.view = view;
		this.text = text;
		this.index = i;
		this.enabled = enabled;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialogInterface, int i) {
		// When a Robust patch supports this call, the request is not sent here and only the click
		// report runs.
		if (PatchProxy.proxy(new Object[] { dialogInterface, Integer.valueOf(i) }, this, changeQuickRedirect, false, 875, new Class[] {
				DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
			return;
		}
		// The pressed button index i is not passed on, so the request uses only the captured
		// values.
		OrderListAdapter2.sendConfirmRequest(adapter, view, text, index, enabled);
		SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
	}
}
