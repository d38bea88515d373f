/*
 * Dialog button handler for the H5 pay result screen whose only action is to report the click to
 * Sensors analytics. It has no patchRedirect field, so no patch check runs.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class TrackOnlyDialogClickListener implements DialogInterface.OnClickListener {
    final DDPayResultH5Activity activity;

    TrackOnlyDialogClickListener(final DDPayResultH5Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, n);
    }
}
