/*
 * Passes a click on the refresh control to the owner's CaptchaListener as onRefresh and does
 * nothing else. The listener is read at click time, so with a null listener the click is a no-op.
 */
package com.dangdang.business.captcha;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RefreshClickListener extends Object
        implements android.view.View.OnClickListener
{
    RefreshClickListener(VerifyCodeDialog verifycodedialog)
    {
        owner = verifycodedialog;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust patch registered for id 1135 that reports isSupported runs instead of the body,
        // while the NBS enter and exit calls still bracket the click.
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, redirect, false, 1135, (new Class[] {
                android.view.View.class
        }), Void.TYPE).isSupported)
        {
            if(owner.listener != null)
                owner.listener.onRefresh();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
}
