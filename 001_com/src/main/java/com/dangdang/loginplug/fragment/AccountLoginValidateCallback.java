/*
 * Callback for a WeixinCustIdRequest. When the response yields a mobile number or email, it fills
 * the account field with that value, locks the field and moves focus to the password.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.net.WeixinCustIdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginValidateCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;
    final WeixinCustIdRequest result;

    AccountLoginValidateCallback(AccountLoginFragment accountLoginFragment, WeixinCustIdRequest weixinCustIdRequest) {
        this.fragment = accountLoginFragment;
        this.result = weixinCustIdRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36152, new Class[0], Void.TYPE).isSupported) {
            // The fragment's firstNonEmpty chooses between the returned mobile and email values.
            // An empty choice leaves the form untouched.
            String account = this.fragment.firstNonEmpty(this.result.mobile, this.result.email);
            if (!StringUtils.isEmpty(account)) {
                // setText runs while the field is still enabled, so an attached
                // AccountLoginClearIconWatcher will already have shown the clear button. That is
                // why the button is hidden again explicitly after the field is disabled.
                this.fragment.accountInput.setText(account);
                this.fragment.accountInput.setEnabled(false);
                this.fragment.passwordInput.requestFocus();
                this.fragment.clearAccountView.setVisibility(View.GONE);
                this.fragment.historyView.setVisibility(View.INVISIBLE);
            }
            return;
        }
    }
}
