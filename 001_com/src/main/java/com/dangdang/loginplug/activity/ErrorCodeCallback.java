/*
 * Turns the outcome of WXBindActivity's verifyRequest into a LoginCode event on the default
 * EventBus. It posts code 0 when checkResponse passes and code 1 in every other case.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.loginplug.model2.LoginCode;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ErrorCodeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect robustRedirect;
    final WXBindActivity activity;

    ErrorCodeCallback(WXBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31297, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (activity.verifyRequest.checkResponse()) {
                // Exactly one event is posted per callback, whichever branch runs.
                LoginCode event = new LoginCode();
                event.code = 0;
                EventBus.getDefault().post(event);
            } else if (activity.verifyRequest.getErrorCode() == 111) {
                LoginCode event = new LoginCode();
                event.code = 1;
                EventBus.getDefault().post(event);
            } else if (activity.verifyRequest.getErrorCode() == 20006) {
                LoginCode event = new LoginCode();
                event.code = 1;
                EventBus.getDefault().post(event);
            } else {
                LoginCode event = new LoginCode();
                event.code = 1;
                EventBus.getDefault().post(event);
            }

        }
    }
}
