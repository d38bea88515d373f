/*
 * Text watcher that keeps the account input's delete button and icon color in step with whether
 * the input holds any text. Only afterTextChanged does work; the other two callbacks are empty.
 */
package com.dangdang.loginplug.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginAccountWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginAccountWatcher(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A patch registered on patchRedirect can take over this call, in which case the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 31334, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Once the fragment has no host, getResources would fail, so no view is touched.
        if (this.fragment.getHost() == null) {
            return;
        }
        // Text present: the icon turns black. The delete view is shown (VISIBLE) only while the
        // input is enabled, so an input locked by AccountLoginCaptchaCallback gets no clear
        // button.
        if (editable.toString().length() != 0) {
            if (this.fragment.accountInput.isEnabled()) {
                this.fragment.deleteAccountView.setVisibility(0);
            }
            this.fragment.accountIcon.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
            return;
        }
        // Empty text removes the delete view (GONE) and grays the icon.
        this.fragment.deleteAccountView.setVisibility(8);
        this.fragment.accountIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
    }
}
