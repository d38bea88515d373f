/*
 * Recolors the account icon of a RePasswordAccountFragment as accountEdit gains or loses focus.
 * Gaining focus turns it title_black, and losing focus turns it gray only while accountEdit is
 * empty, so a filled field keeps the dark icon.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasswordFocusChangeListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    final RePasswordAccountFragment fragment;

    PasswordFocusChangeListener(RePasswordAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The boolean is passed to PatchProxy as a byte. When a patch handles the call, nothing
        // below runs.
        if (!PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 31387, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (hasFocus) {
                this.fragment.accountIcon.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
            } else if (CommonUtils.isEmptyString(this.fragment.accountEdit.getText().toString())) {
                this.fragment.accountIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
            }
        }
    }
}
