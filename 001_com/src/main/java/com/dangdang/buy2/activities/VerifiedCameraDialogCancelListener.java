/*
 * Closes the verified camera screen when its dialog is cancelled, for example by the back key or a
 * touch outside the dialog. The listener keeps the activity it was built with and only calls
 * finish on it.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerifiedCameraDialogCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;
    final VerifiedCameraActivity activity;

    VerifiedCameraDialogCancelListener(VerifiedCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // When the patch proxy reports the call as supported, a patch has already handled it and
        // the finish below is skipped.
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 5762, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.finish();
    }
}
