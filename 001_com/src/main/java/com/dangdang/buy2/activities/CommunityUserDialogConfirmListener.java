/*
 * Confirm button of a dialog on the user page. It calls the static CommunityUserActivity.logout
 * with the activity, then reports the click to the dialog tracker. The listener does not dismiss
 * the dialog itself.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CommunityUserDialogConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;

    CommunityUserDialogConfirmListener(CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3990,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // Logout is called before tracking, so the tracker records the click after the logout call
        // returns.
        CommunityUserActivity.logout(this.activity);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
