/*
 * Callback for the login request that does no work itself. It posts a LoginResultHandler onto the
 * activity's handler, so the result is read from activity.loginRequest on that handler's thread.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 登录请求回调,投递到页面的 handler 处理结果
 */
public final class LoginPostCallback implements RequestCallback {

	public static ChangeQuickRedirect patchRedirect;
	final LoginActivity activity;

	LoginPostCallback(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 36014, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		activity.handler.post(new LoginResultHandler(this));
	}

}
