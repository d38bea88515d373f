/*
 * Handles the AccountMergeRequest reply. After a passing check on a live page, non-empty content
 * opens the activity's merge conflict dialog with that text, and empty content shows the request's
 * error message as a toast. A failed check or a gone page does nothing.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.AccountMergeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 合并账号请求回调
 */
public final class MergeAccountResultCallback implements RequestCallback {

	public static ChangeQuickRedirect patchRedirect;
	final CatMergeAccountActivity activity;
	final AccountMergeRequest request;

	MergeAccountResultCallback(CatMergeAccountActivity catmergeaccountactivity,
			AccountMergeRequest accountmergerequest) {
		activity = catmergeaccountactivity;
		request = accountmergerequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35967, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!request.checkResponse()
				|| !activity.isPageAlive()) {
			return;
		}
		// StringUtils.isEmpty decides the branch, so any content it treats as empty leads to the
		// error toast.
		if (!StringUtils.isEmpty(request.content))
			activity.showMergeConflictDialog(request.content);
		else
			ToastManager.showMessage(request.getErrorMsg());
	}
}
