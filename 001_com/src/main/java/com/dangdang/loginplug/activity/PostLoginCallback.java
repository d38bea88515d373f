/*
 * A request callback that calls the activity's fetchUserInfo when the request finishes; it does
 * not check the response, so this happens after success and failure alike.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PostLoginCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;

    PostLoginCallback(NewLoginActivity newLoginActivity) {
        this.activity = newLoginActivity;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36089, new Class[0], Void.TYPE).isSupported) {
            this.activity.fetchUserInfo();
        }
    }
}
