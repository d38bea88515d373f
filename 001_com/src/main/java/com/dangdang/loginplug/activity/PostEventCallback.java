/*
 * On success, completes WXBindActivity verification by calling onVerifySuccess. On failure, posts
 * a LoginCode event with code 2 to the default EventBus, which keeps it distinct from the codes 0
 * and 1 posted by ErrorCodeCallback.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.loginplug.model2.LoginCode;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class PostEventCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect robustRedirect;
    final WXBindActivity activity;

    PostEventCallback(WXBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31296, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (activity.verifyRequest.checkResponse()) {
                // This static helper takes the activity, so success handling is shared with the
                // non-phone branch of PhoneCodeCallback.
                WXBindActivity.onVerifySuccess(activity);
            } else {
                LoginCode event = new LoginCode();
                event.code = 2;
                EventBus.getDefault().post(event);
            }

        }
    }
}
