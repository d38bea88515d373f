/*
 * When the input method reports IME_ACTION_DONE, PayPwdActivity.submitVerify runs, and the
 * listener returns false both for Done and for any other action.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PayPwdEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;

    final PayPwdActivity activity;

    PayPwdEditorActionListener(final PayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The patch check runs first, and when it is supported its stored Boolean is unboxed and
        // returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, actionId, event}, this, patchRedirect, false, 4783, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                activity.submitVerify();
                // False means the action is not consumed, so the input method's own Done handling
                // is not suppressed.
                return false;

            default:
                return false;
        }
    }
}
