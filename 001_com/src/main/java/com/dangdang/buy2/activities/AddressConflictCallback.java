/*
 * Handles the server reply to an address save. On success it stores the returned id on the
 * activity's address. It then either finishes with the saved id and content or, when the reply
 * carries both modifyTips and modifyQuarterId, shows a dialog. The dialog's two buttons hand off
 * to ModifyConfirmClickListener and ModifyQuarterClickListener, and both read this callback's
 * activity and request.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressConflictCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final AddressSaveRequest request;

    AddressConflictCallback(DeliveryAddActivity activity, AddressSaveRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            // The id is copied before the dialog branch, so the address resent from either dialog
            // button carries this id.
            this.activity.address.id = this.request.addressId;
            // The server suggests another quarter: let the user decide before finishing
            if ((!StringUtils.isEmpty(this.request.modifyTips)) && (!StringUtils.isEmpty(this.request.modifyQuarterId))) {
                CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(this.activity.mContext);
                dialogBuilder.setMessage(this.request.modifyTips);
                dialogBuilder.setNegativeButton("取消", new ModifyConfirmClickListener(this));
                dialogBuilder.setPositiveButton("修改", new ModifyQuarterClickListener(this));
                dialogBuilder.show();
                return;
            }
            // Reached only when there is no quarter suggestion. A failed check skips both branches
            // and leaves the screen open.
            this.activity.finishWithAddress(this.request.addressId, this.request.addressContent);
        }
    }
}
