/*
 * Handles a button on a dialog shown by RePasswordPwdFragment by switching the fragment's
 * navigator to FRAGMENT_REPASSWORD_ACCOUNT with no arguments. The dialog click is reported to
 * Sensors tracking on both paths.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class RePasswordDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final RePasswordPwdFragment fragment;

    RePasswordDialogClickListener(RePasswordPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        Object[] args = new Object[]{dialog, Integer.valueOf(which)};
        // If a Robust patch handles the click, only the tracking call runs and the navigation is
        // left to the patch.
        if (PatchProxy.proxy(args, this, redirect, false, 36263, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        } else {
            // which is not checked, so any button of the dialog leads here.
            fragment.navigator.switchFragment("FRAGMENT_REPASSWORD_ACCOUNT", null);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
    }
}
