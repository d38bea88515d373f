/*
 * Negative-button handler for the quarter dialog built by AddressConflictCallback. It logs event
 * 7225 and resends the activity's current address, unchanged, as a new save with feedbackAddress
 * set to "1" and loading and toast enabled. The reply goes to ModifyResponseCallback together with
 * the dialog.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.log.AppLogger;
import com.dangdang.request.AddressSaveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ModifyConfirmClickListener
        implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddressConflictCallback parent;

    ModifyConfirmClickListener(AddressConflictCallback parent) {
        this.parent = parent;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 4231, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        AppLogger.logEvent(this.parent.activity.mContext, this.parent.activity.getPageID(), 7225);
        AddressSaveRequest saveRequest = new AddressSaveRequest(this.parent.activity.mContext, this.parent.activity.address);
        saveRequest.setShowLoading(true);
        saveRequest.setShowToast(true);
        saveRequest.feedbackAddress = "1";
        // The dialog is not dismissed here. ModifyResponseCallback dismisses it only when the
        // resend succeeds, so a failed resend leaves the dialog open.
        saveRequest.asyncEncryptRequest(new ModifyResponseCallback(this, saveRequest, dialog));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
