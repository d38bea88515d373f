/*
 * Turns a click on the confirm button into a CaptchaListener.onConfirm call. The call carries the
 * dialog, the trimmed text of the input field and the field itself, so the receiver can read or
 * change the field. Nothing happens when the owner has no listener.
 */
package com.dangdang.business.captcha;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ConfirmClickListener extends Object
        implements android.view.View.OnClickListener
{
    ConfirmClickListener(VerifyCodeDialog verifycodedialog, android.widget.EditText edittext, Dialog dialog1)
    {
        owner = verifycodedialog;
        input = edittext;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, redirect, false, 1130, (new Class[] {
                android.view.View.class
        }), Void.TYPE).isSupported)
        {
            // trim() drops leading and trailing spaces, so "  ab1 " becomes "ab1", and blank input
            // reaches the listener as an empty string.
            String s = input.getText().toString().trim();
            if(owner.listener != null)
            {
                owner.listener.onConfirm(dialog, s, input);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirect;
    final Dialog dialog;
    final EditText input;
    final VerifyCodeDialog owner;
}
