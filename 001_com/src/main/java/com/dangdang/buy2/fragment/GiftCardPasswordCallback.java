/*
 * Handles the reply of a gift-card password request for GiftCardListFragment. On success it stores
 * the money id and password type on the fragment, then routes by type. Type "1" opens the
 * pay-password entry screen if a payment password is set, or otherwise a dialog offering to set
 * one. Type "2" stores the phone number and opens the verification-code screen. Any other type
 * does nothing, and a failed reply shows its error message as a toast.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.activities.InputPayPasswordActivity;
import com.dangdang.buy2.activities.InputVerificationCodeActivity;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardPasswordCallback implements com.dangdang.request.ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final GiftCardListFragment fragment;
    final com.dangdang.request.AwardPasswordRequest response;

    GiftCardPasswordCallback(GiftCardListFragment fragment, com.dangdang.request.AwardPasswordRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12739, new Class[0], Void.TYPE).isSupported) {
            if (response.checkResponse()) {
                // Stored on the fragment before branching, because each screen opened below reads
                // these values back from the fragment into its extras.
                fragment.moneyId = response.getMoneyId();
                fragment.awardPwdType = response.getAwardPwdType();
                // TextUtils.equals accepts null, so a missing type matches neither branch and
                // nothing opens.
                if (TextUtils.equals("1", fragment.awardPwdType)) {
                    fragment.issetPaymentPassword = response.getIssetPaymentPassword();
                    Intent intent;
                    Bundle bundle;
                    // Compared with "1" as well. Any other value, including null, falls through to
                    // the set-password dialog.
                    if (TextUtils.equals("1", fragment.issetPaymentPassword)) {
                        intent = new Intent(fragment.getActivity(), InputPayPasswordActivity.class);
                        bundle = new Bundle();
                        bundle.putString("moneyId", fragment.moneyId);
                        bundle.putString("awardPwdType", fragment.awardPwdType);
                        intent.putExtras(bundle);
                        fragment.startActivity(intent);
                        // Returns so that the set-password dialog below is not also shown.
                        return;
                    }
                    // No payment password yet: ask the user to set one
                    new CommonDialog.CommonDialogBuilder(fragment.getContext()).setTitle("设置支付密码").setTitleSize(17.0f).setTitleColor(Color.parseColor("#141414")).setMessageSize(13.0f).setMessageColor(Color.parseColor("#141414")).setMessage("获取礼品卡密码需使用支付密码").setPositiveColor(Color.parseColor("#FF463C")).applyPositiveStyle().setPositiveButton("去设置", new SecurityCenterClickListener(this)).setNegativeColor(Color.parseColor("#141414")).applyNegativeStyle().setNegativeButton("取消", new GiftCardDismissListener(this)).show();
                } else if (TextUtils.equals("2", fragment.awardPwdType)) {
                    // Only this branch fetches the phone number, which is passed on as the
                    // pwdMobilePhone extra next to the money id and type.
                    fragment.pwdMobilePhone = response.getPwdMobilePhone();
                    Intent intent = new Intent(fragment.getActivity(), InputVerificationCodeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("moneyId", fragment.moneyId);
                    bundle.putString("awardPwdType", fragment.awardPwdType);
                    bundle.putString("pwdMobilePhone", fragment.pwdMobilePhone);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                }
            } else {
                // A failed reply leaves the fragment's stored ids untouched and only shows the
                // error text.
                ToastManager.show(response.getErrorMsg());
            }
        }
    }
}
