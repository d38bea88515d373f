/*
 * Text watcher that enables the login button, and recolors the password icon, only when both the
 * account and password inputs hold text. It reads the account input even though this watcher
 * reacts to password edits.
 */
package com.dangdang.loginplug.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginPasswordWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginPasswordWatcher(AccountLoginFragment fragment) {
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
        // A patch on patchRedirect may replace this body entirely.
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 31335, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a host, getResources cannot be used, so the button state is left as it was.
        if (this.fragment.getHost() == null) {
            return;
        }
        // Both fields are needed. For example, account "abc" with password "x" enables the button
        // and turns the icon black. Account "abc" with an empty password falls through, disabling
        // the button and graying the icon.
        if (!CommonUtils.isEmptyString(this.fragment.accountInput.getText().toString()) && this.fragment.passwordInput.getText().toString().length() != 0) {
            this.fragment.loginButton.setEnabled(true);
            this.fragment.passwordIcon.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
            return;
        }
        this.fragment.loginButton.setEnabled(false);
        this.fragment.passwordIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
    }
}
