/*
 * Request callback that, unless its QuestionActivity is finishing, posts a QuestionPageRunnable to
 * the activity's handler so the message-type response is checked there.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionPostCallback2
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final QuestionActivity activity;

    QuestionPostCallback2(QuestionActivity questionactivity)
    {
        activity = questionactivity;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4982, new Class[0], Void.TYPE).isSupported)
            return;
        // A finishing activity gets no further work.
        if(activity.isFinishing())
        {
            return;
        } else
        {
            // The runnable receives this callback and reaches the activity through it.
            activity.handler.post(new QuestionPageRunnable(this));
            return;
        }
    }
}
