/*
 * Third step of the SecurityCenter chain. It copies the task tips, phone, email and order phone
 * list from the LoginCheckRequest2 reply into the activity, then hands the view refresh to the UI
 * thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.LoginCheckRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecurityInfoLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;

    final EmailBindInfoCallback parent;
    final LoginCheckRequest2 request;

    SecurityInfoLoadCallback(EmailBindInfoCallback parent, LoginCheckRequest2 request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5265, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // parent.parent.center walks back through EmailBindInfoCallback and EmailBindCheckCallback
        // to the SecurityCenter.
        parent.parent.center.mobileTaskTips = this.request.mobileTaskTips;
        parent.parent.center.emailTaskTips = this.request.emailTaskTips;
        parent.parent.center.mobilePhone = request.getMobilePhone();
        parent.parent.center.email = request.getEmail();
        parent.parent.center.orderTels = SecurityCenter.buildOrderTels(parent.parent.center, request);

        // All fields are set before the runnable is queued, so SecurityInfoRefreshRunnable reads
        // the values just loaded.
        parent.parent.center.runOnUiThread(new SecurityInfoRefreshRunnable(this));
    }
}
