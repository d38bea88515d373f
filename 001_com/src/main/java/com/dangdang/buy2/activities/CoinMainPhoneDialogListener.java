/*
 * Checks the phone number typed into CoinMainActivity's dialog before payment. An entry of the
 * wrong length shows the error dialog, a changed number goes to submitPhoneNumber, and an
 * unchanged one goes straight to goToPay. Every path ends with Sensors dialog tracking.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CoinMainPhoneDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CoinMainActivity activity;

    CoinMainPhoneDialogListener(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, 3737, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // a phone number must have 11 digits
        if (activity.phoneInput.getText().toString().length() != 11) {
            CoinMainActivity.showPhoneErrorDialog(activity);
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // Comparing against the stored phoneNumber means a number the activity already holds is
        // not submitted again. phoneNumber must be non-null here, or equals throws.
        if (!activity.phoneNumber.equals(activity.phoneInput.getText().toString())) {
            CoinMainActivity.submitPhoneNumber(activity, activity.phoneInput.getText().toString());
        } else {
            CoinMainActivity.goToPay(activity);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
