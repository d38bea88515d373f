/*
 * Opens ShowCrashLogActivity with the type extra set to ddlogData when a dialog button is pressed.
 * The activity given to the constructor serves both as the Intent's context and as the caller of
 * startActivity.
 */
package com.dangdang.shakedebug.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CrashLogDialogClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ShowDebugActivity activity;

    CrashLogDialogClickListener(final ShowDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When a loaded patch reports isSupported, the patched body has already run, so only the
        // dialog tracking call is made and no Intent is built.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 38434, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        Intent intent = new Intent(activity, ShowCrashLogActivity.class);
        intent.putExtra("type", "ddlogData");
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
