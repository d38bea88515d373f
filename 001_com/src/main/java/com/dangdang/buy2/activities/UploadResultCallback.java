/*
 * Reports the outcome of a head-photo upload. The request passed in at construction holds
 * errorMessage once the upload finishes. That field decides between showing the error and showing
 * a success toast followed by loadUserInfo.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.UploadHeadPhotoRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类说明：上传头像事件回调
 */

public final class UploadResultCallback implements ApiRequest2.RequestCallback {

    /**
     * Hotfix标记
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 宿主Activity
     */
    final UserInfoActivity activity;
    /**
     * 上传请求
     */
    final UploadHeadPhotoRequest uploadInfo;

    UploadResultCallback(UserInfoActivity activity, UploadHeadPhotoRequest uploadInfo) {
        this.activity = activity;
        this.uploadInfo = uploadInfo;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as success, so only a non-empty errorMessage
        // counts as a failure.
        if (!TextUtils.isEmpty(this.uploadInfo.errorMessage)) {
            ToastManager.getInstance(this.activity).showToast(this.uploadInfo.errorMessage);
        } else {
            ToastManager.getInstance(this.activity.mContext).showToast("上传成功");
            // The user info is reloaded only on the success path; a failed upload leaves the
            // screen as it was.
            this.activity.loadUserInfo();
        }
    }
}
