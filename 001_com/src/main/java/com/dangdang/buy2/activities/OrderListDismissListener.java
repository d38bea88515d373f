/*
 * Dialog button handler whose only effect is reporting the press to SensorsDataAutoTrackHelper. It
 * changes no order or activity state.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderListDismissListener implements DialogInterface.OnClickListener {
    final OrderListActivity activity;

    OrderListDismissListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
