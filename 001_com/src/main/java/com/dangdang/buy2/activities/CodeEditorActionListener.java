/*
 * When the IME Done action fires in the field it is attached to, calls submitVerify on
 * BindingPhoneActivity; other actions do nothing. Its logic matches PhoneEditorActionListener.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CodeEditorActionListener implements TextView.OnEditorActionListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindingPhoneActivity activity;

    CodeEditorActionListener(BindingPhoneActivity bindingPhoneActivity) {
        this.activity = bindingPhoneActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, actionId, event}, this, changeQuickRedirect, false, 2357, new Class[]{TextView.class, int.class, KeyEvent.class}, boolean.class);
        // A Robust patch that supports this method supplies the boolean result, and the body below
        // is skipped.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning false on every path leaves the action to
        // default handling as well.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // submitVerify runs before false is returned, so default handling of Done follows the
        // submit.
        this.activity.submitVerify();
        return false;
    }
}
