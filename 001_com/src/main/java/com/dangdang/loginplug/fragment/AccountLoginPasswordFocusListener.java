/*
 * Focus listener for the password input that turns the password icon black on focus. When focus
 * leaves, the icon turns gray only if the field is empty, so a typed password keeps it black.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginPasswordFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginPasswordFocusListener(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 31336, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A detached fragment has no resources to read colors from, so nothing is changed.
        if (this.fragment.getHost() == null) {
            return;
        }
        if (hasFocus) {
            this.fragment.passwordIcon.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
            return;
        }
        // Losing focus with text present changes nothing. For example, "abc" leaves the icon
        // black, while "" grays it.
        String password = this.fragment.passwordInput.getText().toString();
        if (CommonUtils.isEmptyString(password)) {
            this.fragment.passwordIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
        }
    }
}
