/*
 * Handles a click by cancelling the owner's dialog and then setting VerifyCodeDialog.enabled back
 * to true; a Robust patch for id 1136 can take over the body.
 */
package com.dangdang.business.captcha;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CancelTimerClickListener extends Object
        implements android.view.View.OnClickListener
{
    CancelTimerClickListener(VerifyCodeDialog verifycodedialog)
    {
        owner = verifycodedialog;
    }

    @Override
    public final void onClick(View view)
    {
        // The NBS enter and exit calls bracket the handler, and exit still runs when a patch
        // handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, redirect, false, 1136, (new Class[] {
                android.view.View.class
        }), Void.TYPE).isSupported)
        {
            owner.dialog.cancel();
            // enabled is static, so this resets it for every VerifyCodeDialog, not only the owner.
            VerifyCodeDialog.enabled = true;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
}
