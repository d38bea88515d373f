/*
 * Handles the edit button of the birthday confirmation dialog by showing the activity's birthday
 * picker fragment again, so the user can pick a different date.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BirthdayEditClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final BirthdayPickedCallback parent;

    BirthdayEditClickListener(BirthdayPickedCallback parent) {
        this.parent = parent;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 6817, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // When birthdayDialog is null nothing is shown, but the click is still tracked below.
        if (parent.activity.birthdayDialog != null) {
            // The fragment is shown with an empty tag through the activity's support fragment
            // manager.
            parent.activity.birthdayDialog.show(parent.activity.getSupportFragmentManager(), "");
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
