/*
 * Request callback that calls LoginActivity.reload when the request finishes. No response check is
 * made first, so reloading happens whether or not the request succeeded.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReloadCallback2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect robustRedirect;
    final LoginActivity activity;

    ReloadCallback2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31146, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            activity.reload();
        }
    }
}
