/*
 * Handles the reply to the resend made by ModifyConfirmClickListener. On success it dismisses the
 * quarter dialog and finishes the activity; on failure it does nothing, so the dialog stays open.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModifyResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DialogInterface dialog;
    final ModifyConfirmClickListener parent;
    final AddressSaveRequest request;

    ModifyResponseCallback(ModifyConfirmClickListener parent, AddressSaveRequest request, DialogInterface dialog) {
        this.parent = parent;
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            this.dialog.dismiss();
            // The id and content come from the first save's request, reached through
            // parent.parent, not from this callback's own request.
            this.parent.parent.activity.finishWithAddress(this.parent.parent.request.addressId, this.parent.parent.request.addressContent);
        }
    }
}
