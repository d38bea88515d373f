/*
 * A Runnable that closes the feedback screen: it reaches the activity through the FeedbackHandler
 * it was built with and calls finish, unless a patch takes the call.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedbackFinishTask
    implements Runnable
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackHandler handler;

    FeedbackFinishTask(FeedbackHandler feedbackhandler)
    {
        super();
        handler = feedbackhandler;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3217, new Class[0], Void.TYPE).isSupported)
            return;
        else
            handler.activity.finish();
    }
}
