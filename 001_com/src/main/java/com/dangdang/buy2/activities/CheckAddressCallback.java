/*
 * Handles the reply to an address-save request made from DeliveryAddActivity. On a good response
 * it stores the returned id on the activity's address. If the server sent no modify tip or no
 * modify quarter id, it hands the id and address text straight to the activity. Otherwise it asks
 * the user in a dialog whether to keep the address or change it.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckAddressCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final AddressSaveRequest response;

    CheckAddressCallback(DeliveryAddActivity deliveryAddActivity, AddressSaveRequest addressSaveRequest) {
        this.activity = deliveryAddActivity;
        this.response = addressSaveRequest;
    }

    @Override
    public final void callBack() {
        CommonDialog.CommonDialogBuilder commonDialogBuilder;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed response leaves the address and screen untouched and shows no dialog.
        if (this.response.checkResponse()) {
            this.activity.address.id = this.response.addressId;
            if (CommonUtils.isEmptyString(this.response.modifyTips) || CommonUtils.isEmptyString(this.response.modifyQuarterId)) {
                DeliveryAddActivity.access$13700(this.activity, this.response.addressId, this.response.addressContent);
                return;
            }
            commonDialogBuilder = new CommonDialog.CommonDialogBuilder(this.activity.mContext);
            commonDialogBuilder.setTitle(this.response.modifyTips);
            // The cancel button resends the save through EditAddressDialogListener, and the modify
            // button goes to ModifyTipsConfirmListener.
            commonDialogBuilder.setNegativeButton("取消", new EditAddressDialogListener(this));
            commonDialogBuilder.setPositiveButton("修改", new ModifyTipsConfirmListener(this));
            commonDialogBuilder.show2();
        }
    }
}
