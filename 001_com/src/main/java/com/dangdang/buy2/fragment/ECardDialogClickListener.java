/*
 * Dialog button listener whose only action is reporting the click to Sensors dialog tracking;
 * choosing that button changes nothing on the fragment.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ECardDialogClickListener implements DialogInterface.OnClickListener {

    final ECardFragment fragment;

    ECardDialogClickListener(ECardFragment f) {
        this.fragment = f;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
