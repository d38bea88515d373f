/*
 * Keeps the coupon dialog's submit button in step with its inputs: after each edit it enables the
 * button and colours it red only when both the edited text and the activity's dialogPwdEdit text
 * are non-empty, and otherwise greys it out and disables it.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationCouponTextWatcher2 implements TextWatcher {
    /**
     * Hook read by PatchProxy.proxy; when a loaded patch reports a call as supported, the method
     * returns before its own body runs.
     */
    public static ChangeQuickRedirect quickRedirect;
    final ActivationCouponActivity activity;

    ActivationCouponTextWatcher2(ActivationCouponActivity activationCouponActivity) {
        this.activity = activationCouponActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, quickRedirect, false, 1798, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // dialogPwdEdit is read fresh from the activity on every edit. For example, "AB12" typed
        // here while dialogPwdEdit is empty still leaves the button grey and disabled.
        if (editable.length() <= 0 || TextUtils.isEmpty(this.activity.dialogPwdEdit.getText().toString())) {
            this.activity.submitView.setTextColor(Color.parseColor("#c8c8c8"));
            this.activity.submitView.setEnabled(false);
            return;
        }
        this.activity.submitView.setEnabled(true);
        this.activity.submitView.setTextColor(Color.parseColor("#ec0007"));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
