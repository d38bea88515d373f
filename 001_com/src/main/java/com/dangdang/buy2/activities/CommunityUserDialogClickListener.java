/*
 * Dialog button listener for the community user page whose onClick only reports the dialog and the
 * pressed button to Sensors tracking and takes no other action.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CommunityUserDialogClickListener implements DialogInterface.OnClickListener {
	CommunityUserDialogClickListener(CommunityUserActivity communityUserActivity) {
		activity = communityUserActivity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

	final CommunityUserActivity activity;
}
