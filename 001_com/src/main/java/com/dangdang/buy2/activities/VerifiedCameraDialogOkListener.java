/*
 * Closes the verified camera screen when any button of its dialog is pressed. The which argument
 * is never read, so every button has the same effect of finishing the activity.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerifiedCameraDialogOkListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VerifiedCameraActivity activity;

    VerifiedCameraDialogOkListener(VerifiedCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is boxed so that it fits the proxy's Object argument array, and its
        // primitive type is listed separately.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 5761, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.finish();
    }
}
