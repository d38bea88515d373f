/*
 * Request callback that runs once the show-button request returns. It records on the pay center
 * activity whether the back-to-cart option applies, then shows the back dialog.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShowButtonRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayCenterActivity activity;
    final ShowButtonRequest response;

    PayInfoCallback(DDPayCenterActivity activity, ShowButtonRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed response check and a null showArray both leave showBackCart false. In every
        // case the dialog is shown afterwards.
        if (this.response.checkResponse() && this.response.showArray != null) {
            // An empty array, with length 0, also gives false, yet its contents are still passed
            // to setOrderIds.
            this.activity.showBackCart = this.response.showArray.length() != 0;
            this.activity.setOrderIds(this.response.showArray);
        } else {
            this.activity.showBackCart = false;
        }
        this.activity.showBackDialog();
    }
}
