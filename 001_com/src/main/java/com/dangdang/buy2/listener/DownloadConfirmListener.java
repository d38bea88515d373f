/*
 * Positive-button handler for the download prompt dialog. It asks DownloadPromptClickListener to
 * start the download and reports the click to Sensors Data tracking.
 */
package com.dangdang.buy2.listener;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
	final DownloadPromptClickListener presenter;
	DownloadConfirmListener(DownloadPromptClickListener presenter){
		this.presenter = presenter;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
        // If a patch in changeQuickRedirect handles the call, the click is still tracked but no
        // download starts.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 17618, new Class[]{DialogInterface.class,
                int.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
		// downDDReader catches its own failures and shows a toast instead of throwing.
		presenter.downDDReader();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
