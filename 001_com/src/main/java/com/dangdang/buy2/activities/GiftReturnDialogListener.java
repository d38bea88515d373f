package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * OK button of the note asking to send the gifts back with the goods: it closes the note.
 */
public final class GiftReturnDialogListener implements DialogInterface.OnClickListener {
    final RXAllProductSaleSupportActivity activity;

    GiftReturnDialogListener(RXAllProductSaleSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
