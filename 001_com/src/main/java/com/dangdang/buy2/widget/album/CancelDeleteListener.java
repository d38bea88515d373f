/*
 * Handles the negative button of the photo delete dialog: it only reports the dialog click to
 * SensorsDataAutoTrackHelper and leaves the photo in place.
 */
package com.dangdang.buy2.widget.album;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeletePhotoClickListener owner;

    CancelDeleteListener(DeletePhotoClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
