/*
 * Handles a click by asking the held ActivationCouponActivity to run loadData. The click is
 * bracketed by instrumentation enter and exit calls, and a Robust patch hook may take over the
 * body before the activity is reached.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that loads a new image code on the activation screen.
 */
@NBSInstrumented
public final class ActivationCouponClickListener5
        implements android.view.View.OnClickListener
{
    /**
     * Patch redirect handed to PatchProxy on each click; being static, one patch covers every
     * instance.
     */
    public static ChangeQuickRedirect quickRedirect;
    final ActivationCouponActivity activity;

    ActivationCouponClickListener5(ActivationCouponActivity activationcouponactivity)
    {
        activity = activationcouponactivity;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch reports the call as handled, loadData is skipped, but the exit call still
        // runs so enter and exit stay paired.
        if(PatchProxy.proxy(new Object[] {
                view
        }, this, quickRedirect, false, 1816, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            activity.loadData();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
