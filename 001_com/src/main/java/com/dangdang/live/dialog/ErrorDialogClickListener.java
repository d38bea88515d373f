/*
 * Handles a button on the error dialog by dismissing the dialog and then finishing the activity
 * that hosts the fragment; the which argument does not tell buttons apart.
 */
package com.dangdang.live.dialog;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	
	
	public static ChangeQuickRedirect patchRedirect;
	final ErrorDialogFragment fragment;
	
	
	

	ErrorDialogClickListener(ErrorDialogFragment f) {
		fragment = f;
	}

	/**
	 * 关闭对话框并结束当前Activity
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface,
	 *      int)
	 */
	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		// A hot patch may take over here, and the dialog click is still reported to tracking
		// before returning.
		if (PatchProxy
				.proxy(new Object[] {dialog, which}, this, patchRedirect, false, 35236, new Class[] { DialogInterface.class, int.class }, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			return;
		}

			dialog.dismiss();
			// getActivity() is null once the fragment is detached, so this needs the fragment to
			// still be attached.
			fragment.getActivity().finish();
			SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

}
