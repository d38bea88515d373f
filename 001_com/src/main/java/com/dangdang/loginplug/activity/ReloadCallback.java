/*
 * A request callback that reloads its NewLoginActivity once the request finishes.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 回调时重新加载界面.
 * @Title: ReloadCallback
 * </p>
 */
public final class ReloadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;

    ReloadCallback(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No response check is made, and no request is held here, so the activity reloads after
        // success and failure alike.
        activity.reload();
    }
}
