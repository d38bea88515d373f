/*
 * Request callback that signals its RXListActivity by sending empty message 100 to the activity's
 * handler, which does the actual work.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXListReloadCallback
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final RXListActivity activity;

    RXListReloadCallback(RXListActivity rxlistactivity)
    {
        activity = rxlistactivity;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5046, new Class[0], Void.TYPE).isSupported)
            return;
        // The message carries only its what value, 100, and no data.
        activity.handler.sendEmptyMessage(100);
    }
}
