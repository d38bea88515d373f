/*
 * Handles a choice in FeedbackActivity's feedback type dialog. The chosen type's label is shown on
 * the spinner button, and its index is stored as selectedType, which FeedbackSubmitListener sends
 * with the feedback.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class FeedbackDialogClickListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final  FeedbackActivity activity;

	FeedbackDialogClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 4329, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			return;
		}
		// which indexes feedbackTypes directly, so the dialog's items must be in the same order as
		// that array.
		this.activity.spinnerButton.setText(this.activity.feedbackTypes[which]);
		this.activity.selectedType = which;
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
