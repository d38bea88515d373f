package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SaleAfterReturnClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect quickRedirect;
    final SaleAfterFindCallback parent;

    SaleAfterReturnClickListener(SaleAfterFindCallback saleafterfindcallback)
    {
        parent = saleafterfindcallback;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch-handled call still closes the instrumented click before it returns.
        if(PatchProxy.proxy(new Object[] {
                view
        }, this, quickRedirect, false, 5025, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            // The route is built and navigated in one chain, and nothing comes back to this
            // listener.
            UrlDispatcher.getInstance().route(parent.activity.mContext, "returned://").navigate();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
