/*
 * Confirm handler for a dialog on RePasswordCodeFragment. It leaves the code page for the account
 * page and stops the code countdown, the same two steps RePasswordCodeViewListener.onBack takes,
 * but without its event logging.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordDialogConfirmListener implements DialogInterface.OnClickListener {
    final RePasswordCodeFragment fragment;

    RePasswordDialogConfirmListener(RePasswordCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(DialogInterface dialogInterface, int arg) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, arg}, this, changeQuickRedirect, false, 31414, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A null bundle sends the account page no arguments.
        this.fragment.navigator.switchFragment("FRAGMENT_REPASSWORD_ACCOUNT", null);
        this.fragment.codeView.stopCountdown();
    }
}
