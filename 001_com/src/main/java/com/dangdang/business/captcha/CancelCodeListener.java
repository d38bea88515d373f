/*
 * Forwards a dialog cancel to the owning VerifyCodeDialog's CaptchaListener as onCancelled, and
 * does nothing when no listener is set. It reads owner.listener at cancel time, so a listener
 * assigned after this object is built is still reached.
 */
package com.dangdang.business.captcha;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelCodeListener extends Object
        implements android.content.DialogInterface.OnCancelListener
{
    CancelCodeListener(VerifyCodeDialog verifycodedialog)
    {
        owner = verifycodedialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A Robust patch for method id 1131 that reports isSupported runs in place of the body
        // below.
        if(!PatchProxy.proxy(new Object[] {
                dialogInterface
        }, this, redirect, false, 1131, (new Class[] {
                android.content.DialogInterface.class
        }), Void.TYPE).isSupported)
        {
            if(owner.listener != null)
            {
                owner.listener.onCancelled();
                return;
            }
        }
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
}
