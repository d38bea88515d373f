/*
 * Dialog click listener whose only work is reporting the click to the Sensors Data auto-tracker.
 * It changes no fragment state, even though it holds the BrowsingHistoryFragment.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class HistoryDialogClickListener implements DialogInterface.OnClickListener {
    final BrowsingHistoryFragment fragment;

    HistoryDialogClickListener(BrowsingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int which) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
