/*
 * Handles the reply to uploading the emblem side of the ID card in VerifiedActivity. A passing
 * response stores the returned image URL in oppUploadUrl and moves on to submitVerifiedInfo. A
 * failing one toasts the server error only when there is one, so a failure with an empty message
 * shows nothing.
 */
package com.dangdang.setting.activity;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.request.SaveIdcardRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 信息验证页面 - 国徽面上传回调 */
public final class VerifiedBackCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedActivity activity;
    /**
     * The request object passed in at construction; callBack reads the server result from it.
     */
    final SaveIdcardRequest response;

    VerifiedBackCallback(VerifiedActivity activity, SaveIdcardRequest request) {
        this.activity = activity;
        this.response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The emblem-side URL is stored before submitVerifiedInfo runs, so that step sees it.
        if (response.checkResponse()) {
            activity.oppUploadUrl = response.getImgUrl();
            activity.submitVerifiedInfo();
        } else if (!TextUtils.isEmpty(response.getErrorMsg())) {
            ToastManager.with(activity.mContext).show(response.getErrorMsg());
        }
    }

}
