/*
 * A request callback that, when invoked, posts a CheckResponseRunnable built from itself to a new
 * Handler, so the follow-up runs later as a separate message.
 */
package com.dangdang.loginplug.activity;

import android.os.Handler;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 回调后通过Handler投递后续处理
 */
public final class PostCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BaseActivity activity;
    final ApiRequest router;

    PostCallback(BaseActivity activity, ApiRequest router) {
        this.activity = activity;
        this.router = router;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        (new Handler()).post(new CheckResponseRunnable(this));
    }
}
