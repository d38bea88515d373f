/*
 * Handles the second button of the login-failure dialog built in LoginResultRunnable: for an
 * 11-digit account it switches the activity to the phone-login tab, and otherwise it opens
 * RePasswordActivity.
 */
package com.dangdang.loginplug.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ReLoginDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by LoginResultRunnable from the same 11-digit check that chose the button label, so the
     * action matches the text the user saw.
     */
    final boolean isPhoneNumber;
    final LoginResultRunnable parent;

    ReLoginDialogListener(LoginResultRunnable loginResultRunnable, boolean z) {
        this.parent = loginResultRunnable;
        this.isPhoneNumber = z;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 36086, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (this.isPhoneNumber) {
                this.parent.parent.activity.switchToPhoneTab();
            } else {
                this.parent.parent.activity.startActivity(new Intent(this.parent.parent.activity.mContext, RePasswordActivity.class));
            }
            // trackDialog runs in both the normal and the patched path; in the normal path it runs
            // after the navigation.
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
