/*
 * Negative-button handler for the video deletion dialog: it removes nothing and only reports the
 * dialog and button index to the analytics tracker.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class VideoDeleteCancelListener implements DialogInterface.OnClickListener{

    final VideoDeleteClickListener owner;

    VideoDeleteCancelListener(VideoDeleteClickListener owner) {
        this.owner = owner;
    }

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

}
