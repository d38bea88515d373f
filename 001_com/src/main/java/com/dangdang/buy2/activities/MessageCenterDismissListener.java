/*
 * Dialog button listener that closes the dialog the click came from, then reports that click to
 * Sensors analytics.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 消息中心取消对话框监听器
 * 
 * 
 */
public final class MessageCenterDismissListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MessageCenterActivity activity;

	MessageCenterDismissListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		// A Robust patch that takes over this method leaves the dialog open here, yet the click is
		// still tracked before returning.
		if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 4857,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Dismisses through the DialogInterface argument, so it acts on whichever dialog this
        // listener was set on.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

}
