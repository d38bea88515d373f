/*
 * Dialog button listener that dismisses the activity's deleteDialog and records the click with the
 * analytics helper.
 */
package com.dangdang.discovery.biz;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	final EditChildInfoActivity activity;

	DismissDialogClickListener(EditChildInfoActivity activity) {
		this.activity = activity;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// When a patch handles the call, the click is still tracked before returning, so analytics
		// sees every click on either path.
		if (PatchProxy.proxy(new Object[]{paramDialogInterface, Integer.valueOf(paramInt)},this,redirect, false, 30083, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
			SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface,
					paramInt);
			return;
		}

		// Acts on activity.deleteDialog rather than on the DialogInterface passed in, which is
		// only handed to the tracker.
		activity.deleteDialog.dismiss();
		SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
	}

}
