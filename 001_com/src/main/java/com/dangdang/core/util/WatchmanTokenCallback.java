/*
 * Receives the result of a token request and stores the token under "watchman_token" in KvStore's
 * common storage. The token is stored only when retCode is 200. Any other code leaves the
 * previously stored value unchanged.
 */
package com.dangdang.core.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.mobsec.GetTokenCallback;

public final class WatchmanTokenCallback implements GetTokenCallback {
	public static ChangeQuickRedirect changeQuickRedirect;

	WatchmanTokenCallback() {
	}

	@Override
	public final void onResult(int retCode, String message, String token) {
		if (!PatchProxy.proxy(new Object[]{Integer.valueOf(retCode), message, token}, this, changeQuickRedirect, false, 29658, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
			// The message argument is not used on either path.
			if (retCode == 200) {
				KvStore.putCommon("watchman_token", (Object) token);
			}
		}
	}
}
