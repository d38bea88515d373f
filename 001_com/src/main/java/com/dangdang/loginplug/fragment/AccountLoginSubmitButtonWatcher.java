/*
 * Text watcher that enables the login button only when both the account and password fields hold
 * text, and darkens or greys the password icon to match. Both fields are read fresh on each
 * change, so one instance gives the same result whichever field triggered it.
 */
package com.dangdang.loginplug.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginSubmitButtonWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginSubmitButtonWatcher(AccountLoginFragment accountLoginFragment) {
        this.fragment = accountLoginFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 36155, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // A null host means the fragment is detached, and getResources() below would then
            // fail, so nothing is updated.
            if (this.fragment.getHost() == null) {
                return;
            }
            // The account is tested with StringUtils.isEmpty and the password by length. For
            // example, account "abc" with password "" disables the button and greys the icon.
            if (!StringUtils.isEmpty(this.fragment.accountInput.getText().toString()) && this.fragment.passwordInput.getText().toString().length() != 0) {
                this.fragment.loginButton.setEnabled(true);
                this.fragment.passwordIcon.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
                return;
            }
            this.fragment.loginButton.setEnabled(false);
            this.fragment.passwordIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
