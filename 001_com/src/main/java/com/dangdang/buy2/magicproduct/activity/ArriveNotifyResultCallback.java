/*
 * Handles the reply to a UserMobileRequest sent from ProductArriveNotifyActivity. When the page is
 * live and the response is valid, the returned mobile number fills the phone field and the
 * activity's phone, and then validatePhone runs. Otherwise nothing happens.
 */
package com.dangdang.buy2.magicproduct.activity;

import com.dangdang.request.UserMobileRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ArriveNotifyResultCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ProductArriveNotifyActivity activity;
    final UserMobileRequest request;

    /**
     * callBack reads its data from the request object passed here, because the callback interface
     * gives it no arguments.
     */
    ArriveNotifyResultCallback(ProductArriveNotifyActivity activity, UserMobileRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Acts only while the page is alive and the response checks out. The text field and
        // activity.phone are set before validatePhone runs.
        if (this.activity.isActivityAlive() && this.request.checkResponse()) {
            this.activity.phoneEdit.setText(this.request.getMobile());
            activity.phone = this.request.getMobile();
            activity.validatePhone();
        }
    }
}
