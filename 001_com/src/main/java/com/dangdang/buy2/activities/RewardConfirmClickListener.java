/*
 * Handles the reward dialog's confirm button. It dismisses the dialog and then finishes the
 * new-user activity, which it reaches through the owning callback.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 奖励确认点击监听
 */
public final class RewardConfirmClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The callback that built the dialog. Its activity field is the screen that is finished on
     * confirm.
     */
    final NewUserRewardCallback owner;

    RewardConfirmClickListener(final NewUserRewardCallback owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if(PatchProxy.proxy(new Object[]{ dialog, which }, this, changeQuickRedirect, false, 5417, new Class[]{ DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The dialog is dismissed before finish, so it closes while its window is still attached
        // to the activity.
        dialog.dismiss();
        owner.activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
