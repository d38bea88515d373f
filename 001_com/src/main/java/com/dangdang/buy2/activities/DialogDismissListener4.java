/*
 * Dialog click listener whose only action is passing the dialog and the button index to
 * SensorsDataAutoTrackHelper.trackDialog; it has no patch guard.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogDismissListener4 implements DialogInterface.OnClickListener {
    final BrowseActivity activity;

    DialogDismissListener4(BrowseActivity browseActivity) {
        this.activity = browseActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
