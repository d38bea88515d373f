/*
 * Posted by DelayedRefreshCallback. When it runs, it checks the response through the parent's
 * ApiRequest and, only if checkResponse() is true, passes getResult() and the parent's context to
 * RefreshLoginInfoUtils.updateLocalLoginInfo.
 */
package com.dangdang.loginplug.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 检验请求结果正确后刷新登录信息
 *
 */
public final class RefreshLoginRunnable implements Runnable {
    public static ChangeQuickRedirect redirector;
    final DelayedRefreshCallback parent;

    RefreshLoginRunnable(DelayedRefreshCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 36533, new Class[0], void.class).isSupported) {
            return;
        }
        if (parent.responseChecker.checkResponse()) {
            RefreshLoginInfoUtils.updateLocalLoginInfo(parent.responseChecker.getResult(), parent.context);
        }
    }
}
