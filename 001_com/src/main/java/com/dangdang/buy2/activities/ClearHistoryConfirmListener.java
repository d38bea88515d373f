/*
 * Handles the confirm button of the clear-history dialog. It logs an event, starts clearing
 * through the static CommunityHistoryActivity.clearHistory on the owner's activity, and then
 * dismisses the dialog. The owner is the click listener that built the dialog, so this listener
 * and the cancel listener share its activity.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityHistoryClearClickListener owner;

    ClearHistoryConfirmListener(CommunityHistoryClearClickListener communityHistoryClearClickListener) {
        this.owner = communityHistoryClearClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3948,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // The event is logged before the clear runs, so it is recorded even if the clear throws.
        AppLogger.logEvent(this.owner.activity.mContext, this.owner.activity.getPageID(), 6995, "", "", 0, "");
        CommunityHistoryActivity.clearHistory(this.owner.activity);
        // Dismissal comes last; if clearHistory throws, the dialog stays open.
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
