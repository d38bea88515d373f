/*
 * Although it is a cancel listener, it reports a dialog cancel to the owner's CaptchaListener as
 * onDismissed rather than onCancelled. Which callback fires therefore depends on whether this
 * class or CancelCodeListener is attached to the dialog.
 */
package com.dangdang.business.captcha;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissCancelListener extends Object
        implements android.content.DialogInterface.OnCancelListener
{
    DismissCancelListener(VerifyCodeDialog verifycodedialog)
    {
        owner = verifycodedialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if(!PatchProxy.proxy(new Object[] {
                dialogInterface
        }, this, redirect, false, 1137, (new Class[] {
                android.content.DialogInterface.class
        }), Void.TYPE).isSupported)
        {
            // With no listener set, the cancel is ignored.
            if(owner.listener != null)
            {
                owner.listener.onDismissed();
                return;
            }
        }
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
}
