/*
 * Deletes the debug log when the dialog is confirmed, then records the dialog click for analytics
 * whether or not a patch took over the body.
 */
package com.dangdang.shakedebug.activity;

import android.content.DialogInterface;

import com.dangdang.core.log.DebugLogFiles;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Dialog handler that clears the "ddlogData" log (DebugLogFiles.deleteLog) instead of opening a
 * screen.
 */
public final class LogDataDialogClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ShowDebugActivity activity;

    LogDataDialogClickListener(final ShowDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // If a patch handles the call, no deletion happens here and only the click tracking runs
        // before returning.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 38435, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Uses the same ddlogData name that CrashLogDialogClickListener puts in the type extra for
        // ShowCrashLogActivity.
        DebugLogFiles.deleteLog("ddlogData");
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
