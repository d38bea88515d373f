/*
 * Handles the confirm button of a dialog on CommentActivity: it sets the activity's confirmed flag
 * and then lets the activity act on the confirmation.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 弹框确认监听.
 */
public final class CommentDialogConfirmListener implements DialogInterface.OnClickListener {
public static ChangeQuickRedirect patchRedirect;
final CommentActivity activity;

CommentDialogConfirmListener(CommentActivity activity) {
    this.activity = activity;
}

@Override
@SensorsDataInstrumented
public final void onClick(DialogInterface dialogInterface, int i) {
    if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 3860, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        return;
    }
    // The flag is set before handleConfirm runs, so that method reads confirmed as true.
    activity.confirmed = true;
    activity.handleConfirm();
    // Tracking runs after the activity's handler, and the patched path above tracks too, so each
    // click is reported exactly once.
    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
}
}
