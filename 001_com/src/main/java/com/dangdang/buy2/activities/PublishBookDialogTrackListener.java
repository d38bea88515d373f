/*
 * Dialog button handler for PublishBookDetailActivity that changes no state. Each click is only
 * reported to SensorsDataAutoTrackHelper, and the held activity is never read.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PublishBookDialogTrackListener implements DialogInterface.OnClickListener {
    final PublishBookDetailActivity activity;

    PublishBookDialogTrackListener(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
