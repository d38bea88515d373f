/*
 * Dialog button listener for RegisterCodeFragment whose only work is reporting the click to
 * Sensors tracking.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class RegisterCodeDialogListener implements DialogInterface.OnClickListener {
    final RegisterCodeFragment fragment;

    RegisterCodeDialogListener(RegisterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // No Robust hook wraps this method, unlike the other listeners here.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
