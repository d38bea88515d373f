/*
 * Handles the reply to submitting the identity information in VerifiedActivity. A passing response
 * calls showUploadSuccessDialog. A failing one toasts the server's error text through the
 * activity's context, or shows nothing when that text is empty.
 */
package com.dangdang.setting.activity;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.request.SaveIdentifyInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 信息验证页面 - 验证成功回调 */
public final class VerifiedSuccessCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedActivity activity;
    /**
     * The request that was sent; callBack reads checkResponse and getErrorMsg from it after the
     * call returns.
     */
    final SaveIdentifyInfoRequest response;

    VerifiedSuccessCallback(VerifiedActivity activity, SaveIdentifyInfoRequest request) {
        this.activity = activity;
        this.response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a passing check moves on to the success dialog.
        if (response.checkResponse()) {
            activity.showUploadSuccessDialog();
        } else if (!TextUtils.isEmpty(response.getErrorMsg())) {
            ToastManager.with(activity.mContext).show(response.getErrorMsg());
        }
    }

}
