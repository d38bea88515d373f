/*
 * Handles the reply to an award-password-type request for ActivationCouponActivity: only while the
 * activity is still alive, a response that passes its check stores the phone number on the
 * activity and opens the password dialog for the returned type, and one that fails shows its error
 * message as a toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.AwardPwdTypeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponActivationCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final ActivationCouponActivity activity;
    final AwardPwdTypeRequest response;

    CouponActivationCallback(final ActivationCouponActivity activity, final AwardPwdTypeRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void callBack() {
        // If an installed patch claims this call, its result replaces the whole body.
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 1813, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.isActivityAlive()) {
            if (response.checkResponse()) {
                activity.phone = response.getPwdMobilePhone();
                activity.showGetPasswordDialog(response.getAwardPwdType());
            } else {
                ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
            }
        }
    }
}
