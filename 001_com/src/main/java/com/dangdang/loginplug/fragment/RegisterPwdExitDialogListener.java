/*
 * The destination depends only on the fragment's from value, not on which button was pressed. The
 * analytics report follows the navigation on the normal path and still runs when a patch handles
 * the call.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Handles the exit dialog on the register-password screen. It sends the fragment's navigator an
 * event chosen by where the flow was entered from.
 */
public final class RegisterPwdExitDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RegisterPwdFragment fragment;

    RegisterPwdExitDialogListener(RegisterPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is autoboxed to an Integer for the proxy's argument array.
        if (!PatchProxy.proxy(new Object[]{dialogInterface, which}, this, patchRedirect, false, 36334, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A from value of "login" switches to FRAGMENT_EXIT, and any other value, including
            // null, switches to FRAGMENT_REGISTER_ACCOUNT. Calling equals on the literal avoids a
            // NullPointerException when from is null.
            if ("login".equals(this.fragment.from)) {
                this.fragment.navigator.switchFragment("FRAGMENT_EXIT", null);
            } else {
                this.fragment.navigator.switchFragment("FRAGMENT_REGISTER_ACCOUNT", null);
            }
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            return;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
