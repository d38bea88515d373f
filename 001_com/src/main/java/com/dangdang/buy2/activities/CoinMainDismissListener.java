/*
 * Dialog button handler for CoinMainActivity that does nothing of its own; the click is only
 * passed to the Sensors dialog tracker.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CoinMainDismissListener implements DialogInterface.OnClickListener {
    final CoinMainActivity activity;

    CoinMainDismissListener(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
