/*
 * Dialog button handler whose only effect is reporting the click to Sensors analytics. Unlike most
 * listeners here, it declares no patchRedirect, so no patch check runs.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final DDPayCenterActivity activity;

    EmptyDialogClickListener(final DDPayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, n);
    }
}
