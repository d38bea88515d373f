/*
 * Watches a VerifiedActivity input after each edit. An empty field disables the submit button and
 * dims it to 0.8 alpha. Non-empty text leaves the decision to the activity's updateSubmitState.
 */
package com.dangdang.setting.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 信息验证页面 - 输入框内容监听器 */
public final class VerifiedInputWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedActivity activity;

    VerifiedInputWatcher(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 38113, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Emptiness is settled here without calling updateSubmitState, so clearing the field
        // disables the button at once.
        if (TextUtils.isEmpty(s)) {
            activity.submitButton.setEnabled(false);
            activity.submitButton.setAlpha(0.8f);
        } else {
            activity.updateSubmitState();
        }
    }

}
