/*
 * Handles the reply to an avatar upload. A non-empty errorMessage on the request is toasted and
 * handling stops. Otherwise a fixed success toast is shown and the activity reloads the user info.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.AvatarUploadRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AvatarUploadResultCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UserInfoActivity activity;
    final AvatarUploadRequest uploadResult;

    AvatarUploadResultCallback(UserInfoActivity activity, AvatarUploadRequest uploadResult) {
        this.activity = activity;
        this.uploadResult = uploadResult;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5713, new Class[0], void.class).isSupported) {
            // TextUtils.isEmpty treats null and "" alike, so a missing errorMessage counts as
            // success.
            if (!TextUtils.isEmpty(uploadResult.errorMessage)) {
                ToastManager.getInstance(activity).showText(uploadResult.errorMessage);
                return;
            }
            ToastManager.getInstance(activity.mContext).showText("\u4e0a\u4f20\u6210\u529f");
            // The reload runs only on the success path, so a failed upload leaves the shown info
            // as it was.
            activity.loadUserInfo();
        }
    }
}
