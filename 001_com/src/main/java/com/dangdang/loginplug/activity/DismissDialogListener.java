/*
 * Dialog button listener that dismisses the dialog for any button, because the which argument is
 * never examined. It keeps the LoginResultRunnable passed to its constructor.
 */
package com.dangdang.loginplug.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect robustRedirect;
    final LoginResultRunnable outer;

    DismissDialogListener(LoginResultRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, robustRedirect, false, 31149, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            dialog.dismiss();
        }
    }
}
