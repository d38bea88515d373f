/*
 * Completion callback for a WeixinCustIdRequest. It asks the fragment to pick one account from the
 * result's mobile and email. If that account is non-empty, it fills the input with it, locks the
 * input and moves the user on to the password.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.verify.request.WeixinCustIdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Request callback: auto-fills and locks the account input from the mobile or email of the result
 */
public final class AccountLoginCaptchaCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;
    final WeixinCustIdRequest captchaResult;

    AccountLoginCaptchaCallback(AccountLoginFragment fragment, WeixinCustIdRequest captchaResult) {
        this.fragment = fragment;
        this.captchaResult = captchaResult;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment decides between mobile and email. An empty result leaves the whole form
        // unchanged.
        String account = this.fragment.getBoundAccount(this.captchaResult.mobile, this.captchaResult.email);
        if (!CommonUtils.isEmptyString(account)) {
            this.fragment.accountInput.setText(account);
            // The input is disabled and focus moves to the password field. The delete view is
            // removed (GONE) and the history view is hidden (INVISIBLE) but keeps its layout
            // space, so neither control offers a different account.
            this.fragment.accountInput.setEnabled(false);
            this.fragment.passwordInput.requestFocus();
            this.fragment.deleteAccountView.setVisibility(8);
            this.fragment.historyAccountView.setVisibility(4);
        }
    }
}
