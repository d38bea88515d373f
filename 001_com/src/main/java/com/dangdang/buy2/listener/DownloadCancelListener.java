/*
 * Negative-button handler for the download prompt dialog; it only reports the click to Sensors
 * Data tracking.
 */
package com.dangdang.buy2.listener;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {

	final DownloadPromptClickListener presenter;
	DownloadCancelListener(DownloadPromptClickListener presenter){
		this.presenter = presenter;
	}

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // Cancelling starts no download and makes no call on the presenter.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
