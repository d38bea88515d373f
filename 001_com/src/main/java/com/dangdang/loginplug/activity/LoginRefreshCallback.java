/*
 * Request callback that calls fetchUserInfo on the LoginActivity directly, on whatever thread
 * delivers the callback. It never inspects the response.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求返回后获取用户信息
 */
public final class LoginRefreshCallback implements RequestCallback {

	public static ChangeQuickRedirect patchRedirect;
	final LoginActivity activity;

	LoginRefreshCallback(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 36013, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		activity.fetchUserInfo();
	}
}
