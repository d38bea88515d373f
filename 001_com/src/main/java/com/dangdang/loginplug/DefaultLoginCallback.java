/*
 * A LoginCallback whose onLoginResult ignores its listener and does nothing.
 */
package com.dangdang.loginplug;

import com.dangdang.loginplug.callback.LoginResultListener;

public final class DefaultLoginCallback extends LoginCallback {
	
	@Override
	public final void onLoginResult(LoginResultListener loginResultListener) {
	}

}
