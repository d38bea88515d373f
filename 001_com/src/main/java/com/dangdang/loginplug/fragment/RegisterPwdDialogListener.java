/*
 * Dialog button listener whose only effect is reporting the click and its button index to
 * SensorsData analytics.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class RegisterPwdDialogListener implements DialogInterface.OnClickListener {
    final RegisterPwdFragment fragment;

    RegisterPwdDialogListener(RegisterPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
