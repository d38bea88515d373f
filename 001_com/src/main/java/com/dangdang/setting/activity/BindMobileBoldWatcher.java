/*
 * Watches the mobile number field of BindMobileActivity and draws its text in fake bold while it
 * holds at least one character, going back to normal weight once it is cleared. Only onTextChanged
 * does anything; the other two callbacks are empty.
 */
package com.dangdang.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 绑定手机号绑定界面 - 输入框字体粗体监听器
 */
public final class BindMobileBoldWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindMobileActivity activity;

    BindMobileBoldWatcher(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // When PatchProxy reports the call as handled, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 37992, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: typing "1" gives length 1 and turns bold on; deleting it gives length 0 and
        // turns bold off.
        activity.mobileInput.getPaint().setFakeBoldText(s.length() > 0);
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

}
