/*
 * Request callback that runs after a LoginCheckRequest completes for NewLoginActivity. It sends a
 * ModifyNicknameRequest with the stored account id and value "0" when the check fails, or when it
 * passes with bindStatus 0. A passing check with any other bindStatus sends nothing. The request
 * shows loading, suppresses toasts and is sent with a null callback.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.loginplug.request.LoginCheckRequest;
import com.dangdang.loginplug.request.ModifyNicknameRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 登录后检查绑定状态回调
 * 
 */
public final class LoginRetryCallback implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final NewLoginActivity activity;
	/**
	 * This is read only inside callBack, after the request has finished.
	 */
	final LoginCheckRequest response;
	final String dangAccount;

	LoginRetryCallback(NewLoginActivity activity,
			LoginCheckRequest loginCheckResponse, final String customerId) {
		this.activity = activity;
		this.response = loginCheckResponse;
		this.dangAccount = customerId;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31227,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (response.checkResponse()) {
			if (response.bindStatus == 0) {
				ModifyNicknameRequest request = new ModifyNicknameRequest(
						activity.mContext, dangAccount, "0");
				request.setShowLoading(true);
				request.setShowToast(false);
				// A null callback argument is passed, so nothing here handles the request's
				// result.
				request.asyncRequest(null, false);
			}
		} else {
			// A failed check sends the same request as the bindStatus 0 case.
			ModifyNicknameRequest request = new ModifyNicknameRequest(
					activity.mContext, dangAccount, "0");
			request.setShowLoading(true);
			request.setShowToast(false);
			request.asyncRequest(null, false);
		}
	}
}
