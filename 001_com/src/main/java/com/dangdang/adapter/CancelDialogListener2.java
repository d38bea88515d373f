/*
 * Handles the "否" (no) button of the linked-order payment dialog shown by OrderPayClickListener.
 * Declining only records the dialog click in Sensors analytics, so the pay center is never opened
 * from here.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {

    final OrderPayClickListener owner;

    CancelDialogListener2(OrderPayClickListener orderpayClickListener) {
        owner = orderpayClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialoginterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
    }
}
