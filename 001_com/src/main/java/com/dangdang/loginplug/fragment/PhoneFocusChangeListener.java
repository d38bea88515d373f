/*
 * Recolors phoneIconText of a PhoneLoginFragment on focus changes of its phone field. Gaining
 * focus gives title_black, and losing focus gives gray only when accountEdit is empty.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneFocusChangeListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    final PhoneLoginFragment fragment;

    PhoneFocusChangeListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // getHost is null once the fragment is detached, and getResources would then throw
        // IllegalStateException, so the recolor is skipped. The boolean reaches PatchProxy as a
        // byte.
        if (!PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 31375, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && this.fragment.getHost() != null) {
            if (hasFocus) {
                this.fragment.phoneIconText.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
            } else if (CommonUtils.isEmptyString(this.fragment.accountEdit.getText().toString())) {
                this.fragment.phoneIconText.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
            }
        }
    }
}
