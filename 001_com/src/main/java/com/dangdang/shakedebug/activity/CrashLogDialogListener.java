/*
 * Opens the crash log screen when a dialog button is pressed: onClick builds an intent for
 * ShowCrashLogActivity with a "type" extra of "ddlogData" and starts it from the held
 * ShowDebugActivity.
 */
package com.dangdang.shakedebug.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CrashLogDialogListener implements DialogInterface.OnClickListener {
    final ShowDebugActivity activity;

    CrashLogDialogListener(ShowDebugActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // If an installed Robust patch handles this call, the patch takes the place of the body
        // and no screen is started.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 33136, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this.activity, ShowCrashLogActivity.class);
        intent.putExtra("type", "ddlogData");
        this.activity.startActivity(intent);
    }

    public static ChangeQuickRedirect patchRedirect;
}
