/*
 * Dialog button handler on the password-reset screen that switches the navigator to the
 * reset-account fragment with no arguments; it ignores the dialog and the button pressed.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordAccountDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect redirectTarget;
    final RePasswordPwdFragment fragment;

    RePasswordAccountDialogListener(RePasswordPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An installed Robust patch replaces this handler and skips the switch.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, redirectTarget, false, 31441, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.navigator.switchFragment("FRAGMENT_REPASSWORD_ACCOUNT", null);
    }
}
