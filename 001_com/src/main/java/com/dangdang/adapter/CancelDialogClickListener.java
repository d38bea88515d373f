/*
 * Handles the "否" (no) button of the linked-order payment dialog built by
 * SplitOrderPayClickListener. A click only reports the dialog and button index to Sensors
 * analytics and starts no payment.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final SplitOrderPayClickListener owner;

    CancelDialogClickListener(SplitOrderPayClickListener splitorderpayclicklistener) {
        owner = splitorderpayclicklistener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialoginterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
    }
}
