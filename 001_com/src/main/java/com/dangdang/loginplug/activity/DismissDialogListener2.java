/*
 * Dialog button listener for the login result handler that dismisses the dialog whenever a button
 * is pressed, unless a patch takes the call.
 */
package com.dangdang.loginplug.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LoginResultHandler parent;

    DismissDialogListener2(LoginResultHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The body ignores which, so every button behaves the same.
        if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 31218, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dialog.dismiss();
        }
    }
}
