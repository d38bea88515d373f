/*
 * Fills the merge-account page from an AccountMergeInfoRequest once it returns. It stops if the
 * response check fails or the page is gone, and shows the error message when either account is
 * missing. Otherwise it loads both avatars and nicknames, passes the tips to the adapter and
 * stores ids on the activity for the later merge steps.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.verify.net.AccountMergeInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 合并账号信息请求回调
 */
public final class MergeAccountInfoCallback implements RequestCallback {

	public static ChangeQuickRedirect patchRedirect;
	final CatMergeAccountActivity activity;
	final AccountMergeInfoRequest response;

	MergeAccountInfoCallback(CatMergeAccountActivity mergeaccountactivity,
			AccountMergeInfoRequest accountmergeinforequest) {
		activity = mergeaccountactivity;
		response = accountmergeinforequest;
	}

	@Override
	public final void callBack() {

		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 35966, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// A failed check is tested first, so a dead page is only consulted after a passing
		// response.
		if (!response.checkResponse()
				|| !activity.isPageAlive()) {
			return;
		}
		// Both accounts are required; a single null account shows getErrorMsg() instead of a
		// half-filled page.
		if (response.firstAccount == null || response.secondAccount == null) {
			ToastManager.showMessage(response.getErrorMsg());
		} else {
			activity.password = response.loginType;

			ImageLoader.getInstance().load(activity.mContext,response.firstAccount.displayUrl, activity.avatarLeft);
			ImageLoader.getInstance().load(activity.mContext,response.secondAccount.displayUrl, activity.avatarRight);

			activity.nameLeft.setText(response.firstAccount.nickName);
			activity.nameRight.setText(response.secondAccount.nickName);

			activity.adapter.setData(response.tips);

			// The parent account's custId always goes to activity.mobile and the other account's
			// to activity.verifyCode, whichever side each is shown on. For example, a parent
			// secondAccount puts its custId in mobile.
			if (response.firstAccount.isParent) {
				activity.mobile = response.firstAccount.custId;

				activity.verifyCode = response.secondAccount.custId;
			} else {
				activity.mobile = response.secondAccount.custId;

				activity.verifyCode = response.firstAccount.custId;
			}
		}
	}
}
