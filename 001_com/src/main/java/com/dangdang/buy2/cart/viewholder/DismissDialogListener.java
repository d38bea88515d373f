/*
 * Dialog button handler that closes the dialog it was clicked in and reports the click to Sensors
 * Analytics. When PatchProxy reports the call as supported, the dismiss is skipped and only the
 * tracking runs.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CartProductVH holder;

	DismissDialogListener(CartProductVH holder) {
		this.holder = holder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int id) {
		if (PatchProxy.proxy(new Object[]{dialog, id}, this, patchRedirect, false, 9157, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackDialog(dialog, id);
		} else {
			// Dismiss runs first; tracking afterwards still receives the same dialog and button
			// id.
			dialog.dismiss();
			SensorsDataAutoTrackHelper.trackDialog(dialog, id);
		}
	}
}
