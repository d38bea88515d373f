/*
 * Focus listener that colours the password icon. The icon turns dark while the view is focused,
 * and turns grey after focus is lost only if the password field is empty.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginFocusColorListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginFocusColorListener(AccountLoginFragment accountLoginFragment) {
        this.fragment = accountLoginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the patch proxy's argument array.
        if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf(hasFocus ? (byte)1 : 0)}, this, patchRedirect, false, 36156, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.fragment.getHost() == null) {
                return;
            }
            if (hasFocus) {
                this.fragment.passwordIcon.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
                return;
            }
            // Losing focus with a non-empty password leaves the icon as it was, so it stays dark.
            if (StringUtils.isEmpty(this.fragment.passwordInput.getText().toString())) {
                this.fragment.passwordIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
                return;
            }
        } else {
            return;
        }
        return;
    }
}
