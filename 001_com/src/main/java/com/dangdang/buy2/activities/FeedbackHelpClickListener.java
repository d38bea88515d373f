/*
 * Click handler for the feedback help control, working on the FeedbackActivity it holds.
 * NBSActionInstrumentation brackets the handler, with onClickEventEnter at the start and
 * onClickEventExit on both return paths, so the two calls always come in pairs. When a patch
 * handles the call, the event is not logged and the popup does not open.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Logs the help event, then opens the type popup.
 */
@NBSInstrumented
public final class FeedbackHelpClickListener
    implements android.view.View.OnClickListener
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackActivity activity;

    FeedbackHelpClickListener(FeedbackActivity feedbackactivity)
    {
        super();
        activity = feedbackactivity;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 3222, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            // Exit must also run on this early return, or the enter call at the top would be left
            // unmatched.
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            // The event is logged before the type popup opens.
            DebugLog.logEvent(activity, 1042, 4076, "", 0, 0);
            FeedbackActivity.showTypePopup(activity);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
