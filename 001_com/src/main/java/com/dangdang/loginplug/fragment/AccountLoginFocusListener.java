/*
 * Focus listener for the account field. On blur it asks the fragment to look up accounts and greys
 * the account icon if the field is empty. On focus it darkens the icon.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginFocusListener(AccountLoginFragment accountLoginFragment) {
        this.fragment = accountLoginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf(hasFocus ? (byte)1 : 0)}, this, patchRedirect, false, 36153, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // lookupAccounts runs on every loss of focus, before the emptiness check, whether or
            // not the field has text.
            if (!hasFocus) {
                this.fragment.lookupAccounts();
                String account = this.fragment.accountInput.getText().toString();
                if (StringUtils.isEmpty(account)) {
                    this.fragment.accountIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
                }
                return;
            }
            // The focus path reads colours through mContext rather than getResources(). When
            // mContext is null the icon colour is left unchanged.
            if (this.fragment.mContext != null) {
                this.fragment.accountIcon.setTextColor(this.fragment.mContext.getResources().getColor(R.color.title_black));
                return;
            }
            return;
        }
    }
}
