/*
 * Submits PayPwdActivity's verification when the user presses the keyboard's done action in the
 * field this listener is attached to. Any other editor action is ignored.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PayPwdCodeEditorListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayPwdActivity activity;

    PayPwdCodeEditorListener(PayPwdActivity payPwdActivity) {
        this.activity = payPwdActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // A Robust patch, if installed, decides the return value instead of the code below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, 5936, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 6 is the IME "done" action
        if (i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        this.activity.submitVerify();
        // It returns false even after submitting, so the TextView still runs its default handling
        // of the done action.
        return false;
    }
}
