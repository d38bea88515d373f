/*
 * Handles the cancel button of a dialog on CommentActivity by clearing the activity's confirmed
 * flag; any further action is left to the activity.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 弹框取消监听.
 */
public final class CommentDialogCancelListener implements DialogInterface.OnClickListener {
public static ChangeQuickRedirect patchRedirect;
final CommentActivity activity;

CommentDialogCancelListener(CommentActivity activity) {
    this.activity = activity;
}

@Override
@SensorsDataInstrumented
public final void onClick(DialogInterface dialogInterface, int i) {
    // The analytics click is tracked on both paths, including when a hot patch takes over the
    // method, so every click is reported.
    if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 3859, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        return;
    }
    activity.confirmed = false;
    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
}
}
