/*
 * Forwards a finished request to BindingPhoneActivity by posting message 105 on the activity's
 * handler. The result is then handled in that handler's message loop, not inside this callback.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.request.ApiRequest;

public final class BindingPhoneCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindingPhoneActivity activity;

    BindingPhoneCallback(BindingPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2361, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.activity.handler.sendEmptyMessage(105);
    }
}
