/*
 * Positive-button handler for the bind-success dialog built in BindLoginSuccessCallback. It closes
 * the dialog and then asks the security center fragment, reached through the callback's listener,
 * to refresh its bind status.
 */
package com.dangdang.setting.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindLoginSuccessCallback parentCallback;

    LogoutDialogClickListener(BindLoginSuccessCallback bindLoginSuccessCallback) {
        this.parentCallback = bindLoginSuccessCallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 38221, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The dialog is dismissed before the refresh starts. The Sensors dialog tracking below
            // runs even when a patch handles the click.
            dialogInterface.dismiss();
            this.parentCallback.listener.fragment.refreshBindStatus();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
