/*
 * Watches the verification code field of BindMobileActivity. It bolds that field while it is
 * non-empty, and it sets the complete button enabled only when the code is exactly six characters
 * and the number field used by the current bind type is non-empty. The presenter's bind type picks
 * that field: the editable mobile input for bind and change, and the mobileText display for
 * unbind.
 */
package com.dangdang.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 绑定手机号绑定界面 - 输入框内容监听器
 */
public final class BindMobileInputWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindMobileActivity activity;

    BindMobileInputWatcher(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 37993, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.codeInput.getPaint().setFakeBoldText(s.length() > 0);
        if (activity.mobileInput.getText() != null) {
            // Any other bind type matches no case, so the button keeps whatever enabled state it
            // already had.
            switch (activity.presenter.getBindType()) {
                case "bind":
                case "change":
                    String inputText = activity.mobileInput.getText().toString();
                    // Example: the code "12345" (length 5) disables the button; "123456" with the
                    // number input "138" enables it.
                    activity.completeButton.setEnabled(s != null && s.length() == 6 && !StringUtils.isEmpty(inputText));
                    break;
                case "unbind":
                    String mobileText = activity.mobileText.getText().toString();
                    activity.completeButton.setEnabled(s != null && s.length() == 6 && !StringUtils.isEmpty(mobileText));
                    break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {}
    
}
