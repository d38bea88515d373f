/*
 * Dialog button listener that does nothing but record the click for analytics. It stores a
 * fragment reference but never reads it.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ECardDialogTrackListener implements DialogInterface.OnClickListener {
    final ECardFragmentNew fragment;

    ECardDialogTrackListener(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
