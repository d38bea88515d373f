/*
 * Handles the cancel button of the clear-history confirmation dialog. It logs an event against the
 * history activity's page and dismisses the dialog without clearing anything. The activity is
 * reached through the click listener that built the dialog.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ClearHistoryCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Listener that created the dialog; its activity field supplies the context and the page ID
     * used for logging.
     */
    final CommunityHistoryClearClickListener owner;

    ClearHistoryCancelListener(CommunityHistoryClearClickListener communityHistoryClearClickListener) {
        this.owner = communityHistoryClearClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3947,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Dialog tracking is still reported when the redirect handles the call.
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        AppLogger.logEvent(this.owner.activity.mContext, this.owner.activity.getPageID(), 6996, "", "", 0, "");
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
