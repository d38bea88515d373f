/*
 * Dialog button handler that does nothing of its own except report the dialog and the pressed
 * button index to the analytics tracker.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeletePhotoClickListener owner;

    CancelDialogListener(DeletePhotoClickListener owner) {
        this.owner = owner;
    }

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
