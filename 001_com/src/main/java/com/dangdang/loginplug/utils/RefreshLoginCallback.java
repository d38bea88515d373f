/*
 * Request callback that refreshes the stored login accounts as soon as it fires, without looking
 * at the response and without switching threads.
 */
package com.dangdang.loginplug.utils;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求回调：不校验返回结果，直接刷新登录信息
 *
 */
public final class RefreshLoginCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final Context context;

    RefreshLoginCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 36531, new Class[0], void.class).isSupported) {
            return;
        }
        RefreshLoginInfoUtils.refreshLoginAccounts(context);
    }
}
