/*
 * Negative-button handler of the delete dialog built by DeleteAddressClickListener. It only
 * reports the dialog click to analytics and does nothing to the address.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener owner;

    CancelDialogListener(DeleteAddressClickListener deleteAddressClickListener) {
        this.owner = deleteAddressClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
