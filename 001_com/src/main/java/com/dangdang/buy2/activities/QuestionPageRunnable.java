/*
 * Checks the held callback's activity's message-type request and lets it show any message for that
 * response; the check's result is not used further.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionPageRunnable
        implements Runnable
{
    public static ChangeQuickRedirect quickRedirect;
    final QuestionPostCallback2 parent;

    QuestionPageRunnable(QuestionPostCallback2 questionpostcallback2)
    {
        parent = questionpostcallback2;
    }

    @Override
    public final void run()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4983, new Class[0], Void.TYPE).isSupported)
            return;
        // A request that was never made leaves nothing to check.
        if(parent.activity.messageTypeRequest != null)
            parent.activity.messageTypeRequest.checkResponseAndShowMsg(parent.activity);
    }
}
