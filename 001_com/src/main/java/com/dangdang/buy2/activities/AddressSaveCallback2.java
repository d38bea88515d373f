/*
 * Applies the result of an address request to DeliveryAddActivity: it toasts the response's error
 * message, and when the response carries an address it makes that the activity's address and, if
 * the paste view exists, resets that view, refills the form and shows the paste tip.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddressSaveResponse;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressSaveCallback2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;
    final AddressSaveResponse result;

    AddressSaveCallback2(DeliveryAddActivity activity, AddressSaveResponse result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens unless the page is still alive.
        if (this.activity.isPageAlive()) {
            // The message is shown before the address is checked, so it appears whether or not an
            // address came back.
            ToastManager.showMessage(this.result.getErrorMsg());
            if (this.result.address != null) {
                this.activity.address = this.result.address;
                if (this.activity.pasteAddressView != null) {
                    this.activity.pasteAddressView.reset();
                    // suppressAutoFill is set to false before fillForm runs, the same order
                    // PasteAddressCallback uses.
                    this.activity.suppressAutoFill = false;
                    this.activity.fillForm();
                    ViewUtils.show(this.activity.pasteTipLayout);
                }
            }
        }
    }
}
