/*
 * Positive-button listener for the login error dialog built in LoginResultHandler. It dismisses
 * the dialog and reports the click to SensorsDataAutoTrackHelper.
 */
package com.dangdang.loginplug.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭对话框
 */
public final class DismissDialogClickListener implements
		DialogInterface.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final LoginResultHandler owner;

	DismissDialogClickListener(LoginResultHandler loginresulthandler) {
		owner = loginresulthandler;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Tracking is reported on the patched path too, so each return records the dialog click
		// exactly once. On that path, dismiss is skipped.
		if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 36016, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported){
			SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
			return;
		}

		dialogInterface.dismiss();
		SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
	}
}
