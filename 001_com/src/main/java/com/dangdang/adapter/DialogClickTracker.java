/*
 * Dialog button listener whose only effect is to report the click to Sensors analytics, with the
 * dialog and the pressed button index; nothing else happens on the press.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogClickTracker implements DialogInterface.OnClickListener {
	final OrderListAdapter2 adapter;

	DialogClickTracker(OrderListAdapter2 orderAdapter) {
		this.adapter = orderAdapter;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialogInterface, int i) {
		SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
	}
}
