/*
 * Focus listener for AccountLoginFragment's account input. It recolors the account icon, and when
 * focus leaves the input it may ask the fragment for account info. It reads the fragment's
 * accountInput, accountIcon and mContext fields directly, so these must be set before any focus
 * event arrives.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginAccountFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginAccountFocusListener(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // When a patch set through patchRedirect handles this call, isSupported is true and the
        // body below is skipped. The boolean is passed boxed as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 31333, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is read from the shared KvStore on every focus change, though only the
        // lost-focus branch uses it.
        boolean zenbedexVerify = KvStore.getInstance().getBoolean("is_zenbedex_verify");
        // On losing focus, account info is requested only while is_zenbedex_verify is false. The
        // icon turns gray only if the input is empty.
        if (!hasFocus) {
            if (!zenbedexVerify) {
                this.fragment.requestAccountInfo();
            }
            if (CommonUtils.isEmptyString(this.fragment.accountInput.getText().toString())) {
                this.fragment.accountIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
            }
        } else if (this.fragment.mContext != null) {
            this.fragment.accountIcon.setTextColor(this.fragment.mContext.getResources().getColor(R.color.title_black));
        }
    }
}
