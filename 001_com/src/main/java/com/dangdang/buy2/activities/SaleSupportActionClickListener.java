/*
 * Click handler for RXAllProductSaleSupportActivity. It holds no state beyond the activity, is
 * bracketed by instrumentation enter and exit calls, and is gated by a Robust patch hook.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that passes the click to the activity through submitApplyInfo.
 */
@NBSInstrumented
public final class SaleSupportActionClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The activity whose submitApplyInfo runs on each click; it is fixed at construction.
     */
    final RXAllProductSaleSupportActivity activity;

    SaleSupportActionClickListener(RXAllProductSaleSupportActivity rxallproductsalesupportactivity)
    {
        activity = rxallproductsalesupportactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Enter is recorded before the patch check, so each of the two return paths can record the
        // matching exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[] {
                view
        }, this, quickRedirect, false, 5026, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            // If a patch handles the click, submitApplyInfo is not called.
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            activity.submitApplyInfo();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
