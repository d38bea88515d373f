/*
 * Handles the cancel button of the modify-tips dialog raised by CheckAddressCallback. It logs the
 * click, then saves the activity's current address again with feedbackAddress set to "1" and with
 * the loading indicator and toasts enabled. It passes the new request and the dialog on to
 * ModifyAddressCallback.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.log.DebugLog;
import com.dangdang.request.AddressSaveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditAddressDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckAddressCallback parent;

    EditAddressDialogListener(CheckAddressCallback checkAddressCallback) {
        this.parent = checkAddressCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3130, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEvent(this.parent.activity.mContext, this.parent.activity.getPageID(), 7225);
        // The request is built from the address the activity holds now, whose id
        // CheckAddressCallback has already set to the server's returned id.
        AddressSaveRequest addressSaveRequest = new AddressSaveRequest(this.parent.activity.mContext, this.parent.activity.address);
        addressSaveRequest.setShowLoading(true);
        addressSaveRequest.setShowToast(true);
        addressSaveRequest.feedbackAddress = "1";
        addressSaveRequest.asyncEncryptRequest(new ModifyAddressCallback(this, addressSaveRequest, dialogInterface));
    }
}
