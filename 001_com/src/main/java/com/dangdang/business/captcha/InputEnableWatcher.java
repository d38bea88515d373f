/*
 * Keeps a view enabled only while the watched text is non-empty, checking after each edit; the
 * before-change and on-change hooks do nothing.
 */
package com.dangdang.business.captcha;

import android.text.Editable;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InputEnableWatcher extends Object
        implements android.text.TextWatcher
{
    InputEnableWatcher(VerifyCodeDialog verifycodedialog, TextView textview)
    {
        owner = verifycodedialog;
        view = textview;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if(!PatchProxy.proxy(new Object[] {
                s
        }, this, redirect, false, 1139, (new Class[] {
                android.text.Editable.class
        }), Void.TYPE).isSupported)
        {
            // Typing "a" into an empty field enables the view, and deleting back to "" disables
            // it. A lone space counts as text here, unlike the trimmed value ConfirmClickListener
            // sends.
            view.setEnabled(!android.text.TextUtils.isEmpty(s));
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int j, int k) {
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
    final TextView view;
}
