/*
 * Request callback that defers its work: callBack posts a RefreshLoginRunnable, which reads the
 * stored ApiRequest and context back from this object and refreshes login data only when the
 * response checks out.
 */
package com.dangdang.loginplug.utils;

import android.content.Context;
import android.os.Handler;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求回调：通过 Handler 投递，校验结果后刷新登录信息
 *
 */
public final class DelayedRefreshCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final ApiRequest responseChecker;
    final Context context;

    DelayedRefreshCallback(ApiRequest responseChecker, Context context) {
        this.responseChecker = responseChecker;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 36532, new Class[0], void.class).isSupported) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so callBack must run on a thread
        // that has one, and the runnable later runs on that same thread.
        new Handler().post(new RefreshLoginRunnable(this));
    }
}
