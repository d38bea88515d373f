/*
 * Brings the end of the submit request back to the activity. It posts message 100 to the
 * activity's handler, so the work for that message runs on the handler's own thread and not inside
 * the request callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedbackSubmitCallback
    implements ApiRequest.RequestCallback2
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackActivity activity;

    FeedbackSubmitCallback(FeedbackActivity feedbackactivity)
    {
        super();
        activity = feedbackactivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3220, new Class[0], Void.TYPE).isSupported)
            return;
        else
            activity.handler.sendEmptyMessage(100);
    }
}
