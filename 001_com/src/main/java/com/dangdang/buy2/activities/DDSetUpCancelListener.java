/*
 * Cancel listener for a settings screen dialog. When the dialog is cancelled, it resets the
 * activity's clearRunning flag, which DDSetUpStartTaskCallback sets to true when it starts the
 * cache task.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDSetUpCancelListener implements DialogInterface.OnCancelListener {
    final DDSetUpActivity activity;

    DDSetUpCancelListener(final DDSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 3043, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the flag is reset here; this listener does not cancel the cache task itself.
        this.activity.clearRunning = false;
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
