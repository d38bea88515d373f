/*
 * Colors the phone icon of the account step by the phone input's focus: dark when the input gains
 * focus, and gray on losing focus only if the input is empty.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterAccountFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect redirect;
    final RegisterAccountFragment fragment;

    RegisterAccountFocusListener(RegisterAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The boolean is boxed as a Byte, 1 or 0, in the argument array passed to the Robust
        // proxy.
        if (!PatchProxy.proxy(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : 0)}, this, redirect, false, 36282, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (hasFocus) {
                fragment.phoneIcon.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
            } else if (StringUtils.isEmpty(this.fragment.phoneInput.getText().toString())) {
                fragment.phoneIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
            }
        }
    }
}
