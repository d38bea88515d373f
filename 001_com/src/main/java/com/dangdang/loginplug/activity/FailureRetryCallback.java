/*
 * Request callback that runs once an account-merge query has answered and may then send a
 * ChangeNickname request for the user with the value "0". The request goes out when the merge
 * response fails its check, or when it passes and bindStatus is 0. A passing response with any
 * other bindStatus sends nothing. The request shows a loading indicator, no toast, and is sent
 * asynchronously with a null first argument.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.loginplug.request.AccountMergeInfo;
import com.dangdang.loginplug.request.ChangeNickname;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FailureRetryCallback implements RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final AccountMergeInfo result;
    final String userId;
    final LoginActivity activity;

    FailureRetryCallback(LoginActivity activity, AccountMergeInfo result, String userId){
        this.activity = activity;
        this.result = result;
        this.userId = userId;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (result.checkResponse()) {
            // Both branches build the same request; on a passing response only bindStatus 0
            // triggers it.
            if (result.bindStatus == 0) {
                ChangeNickname request = new ChangeNickname(activity.mContext, userId, "0");
                request.setShowLoading(true);
                request.setShowToast(false);
                request.asyncRequest(null, false);
            }
        } else {
            ChangeNickname request = new ChangeNickname(activity.mContext, userId, "0");
            request.setShowLoading(true);
            request.setShowToast(false);
            request.asyncRequest(null, false);
        }
    }
}
