/*
 * Editor-action listener for PayPwdActivity that calls submitVerify when the keyboard's Done
 * action fires, and returns false for Done and for every other action id.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PayPwdDoneActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;

    final PayPwdActivity activity;

    PayPwdDoneActionListener(final PayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A patch that claims the call supplies the boolean that is returned, and the switch does
        // not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, actionId, event}, this, patchRedirect, false, 4784, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                activity.submitVerify();
                // Returning false leaves the event unconsumed, so the framework's default Done
                // handling still runs after submitVerify.
                return false;

            default:
                return false;
        }
    }
}
