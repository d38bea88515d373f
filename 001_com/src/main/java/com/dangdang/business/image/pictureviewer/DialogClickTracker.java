/*
 * Negative-button handler of the delete confirmation dialog: it only reports the click to Sensors
 * Data auto-tracking, so cancelling leaves the image list untouched.
 */
package com.dangdang.business.image.pictureviewer;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogClickTracker implements DialogInterface.OnClickListener {

    final NewImageViewerActivity activity;

    DialogClickTracker(NewImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
