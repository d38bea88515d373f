/*
 * When its request completes, posts message 103 to the activity's handler, and BindingPhoneHandler
 * shows the captcha image there if captchaRequest succeeded. This callback does not read any
 * response itself.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneBindCheckCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindingPhoneActivity activity;

    PhoneBindCheckCallback(BindingPhoneActivity bindingPhoneActivity) {
        this.activity = bindingPhoneActivity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2355, new Class[0], void.class).isSupported) {
            return;
        }
        this.activity.handler.sendEmptyMessage(103);
    }
}
