/*
 * Dismisses the new-user reward dialog when its cancel button is pressed and leaves the activity
 * open. The dialog analytics call runs on both the patched path and the normal path.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 奖励取消点击监听
 */
public final class RewardCancelClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewUserRewardCallback owner;

    RewardCancelClickListener(final NewUserRewardCallback owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A patch that handles the call skips the dismiss, but the dialog click is still tracked.
        if(PatchProxy.proxy(new Object[]{ dialog, which }, this, changeQuickRedirect, false, 5418, new Class[]{ DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Only the dialog closes. Unlike the confirm button, this does not finish the activity.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
