/*
 * Positive-button handler for the quarter dialog. It logs event 7224 and closes the dialog. It
 * then copies the server's suggested quarter id and name from the original save request onto the
 * activity's address and saves again through saveModifiedAddress(true).
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ModifyQuarterClickListener
        implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddressConflictCallback parent;

    ModifyQuarterClickListener(AddressConflictCallback parent) {
        this.parent = parent;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 4233, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        AppLogger.logEvent(this.parent.activity.mContext, this.parent.activity.getPageID(), 7224);
        // The dialog is dismissed before saving, unlike the negative path, which waits for the
        // server reply.
        dialog.dismiss();
        // modifyQuarterId is known to be non-empty here, because AddressConflictCallback shows the
        // dialog only when it is. modifyQuarterName gets no such check.
        this.parent.activity.address.modifyQuarterId = this.parent.request.modifyQuarterId;
        this.parent.activity.address.modifyQuarterName = this.parent.request.modifyQuarterName;
        this.parent.activity.saveModifiedAddress(true);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
