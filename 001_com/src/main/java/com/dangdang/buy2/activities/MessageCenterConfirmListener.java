/*
 * Dialog button listener that passes the click to MessageCenterActivity through access$10900 on
 * the stored activity, then reports the dialog click to Sensors analytics.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 对话框确定监听器
 * 
 */
public final class MessageCenterConfirmListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MessageCenterActivity activity;

	MessageCenterConfirmListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		// When a Robust patch takes over this method, the activity call is skipped but the click
		// is still tracked, so analytics sees the click either way.
		if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 4856,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        MessageCenterActivity.access$10900(activity);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

}
