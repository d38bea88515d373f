/*
 * Confirms leaving the SMS code step. The fragment's from value picks the target: FRAGMENT_EXIT
 * when it is "login", the account step otherwise. The code view is then reset and the click
 * tracked.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class RegisterCodeExitDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final RegisterCodeFragment fragment;

    RegisterCodeExitDialogListener(RegisterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        Object[] args = new Object[]{dialog, Integer.valueOf(which)};
        // A supporting Robust patch replaces the navigation, but the dialog click is still
        // tracked.
        if (PatchProxy.proxy(args, this, redirect, false, 36317, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // With the constant first, a null from falls to the account step instead of throwing.
        if ("login".equals(this.fragment.from)) {
            this.fragment.navigator.switchFragment("FRAGMENT_EXIT", null);
        } else {
            this.fragment.navigator.switchFragment("FRAGMENT_REGISTER_ACCOUNT", null);
        }
        this.fragment.codeView.reset();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
