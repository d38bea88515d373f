/*
 * Dialog button handler that leaves the SMS code screen. It goes to the exit fragment when the
 * screen was opened from login, otherwise to the register-account fragment, and then stops the
 * code countdown.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterCodeExitListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterCodeFragment fragment;

    RegisterCodeExitListener(RegisterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, redirectTarget, false, 31496, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Because equals is called on the constant, a null from counts as not login and leads to
        // the register-account fragment.
        if ("login".equals(fragment.from)) {
            fragment.navigator.switchFragment("FRAGMENT_EXIT", null);
        } else {
            fragment.navigator.switchFragment("FRAGMENT_REGISTER_ACCOUNT", null);
        }
        fragment.codeView.stopCountdown();
    }
}
