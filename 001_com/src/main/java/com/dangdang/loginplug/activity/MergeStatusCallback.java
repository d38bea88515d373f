/*
 * Completes the account merge. After the login request's check passes and the page is still alive,
 * a non-null LoginInfo is stored on the activity and finishWithLoginInfo is called. Otherwise the
 * request's error message is shown as a toast.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.AccountLoginRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 合并后登录请求回调
 */
public final class MergeStatusCallback implements RequestCallback {

	public static ChangeQuickRedirect patchRedirect;
	final MergeConfirmClickListener parent;
	final AccountLoginRequest request;

	MergeStatusCallback(
			MergeConfirmClickListener mergeconfirmclicklistener,
			AccountLoginRequest accountloginrequest) {
		parent = mergeconfirmclicklistener;
		request = accountloginrequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35969, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A failed check or a dead page ends quietly, with neither a finish nor a toast.
		if (!request.checkResponse()
				|| !parent.activity.isPageAlive()) {
			return;
		}
		if (request.loginInfo != null) {
			// loginInfo is stored on the activity before finishWithLoginInfo is called, so it is
			// already in place when that runs.
			parent.activity.loginInfo = request.loginInfo;
			parent.activity.finishWithLoginInfo();
			return;
		} else {
			// A passing check without LoginInfo reports getErrorMsg() and leaves the page open.
			ToastManager.showMessage(request.getErrorMsg());
			return;
		}

	}
}
