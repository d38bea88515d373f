/*
 * Completion callback for the guess-you-like request. It copies the request id onto the activity,
 * then signals OrderListHandler with message 101 when products came back, or 102 on a failed check
 * or an empty product list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadOrderListCallback
        implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    LoadOrderListCallback(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requestId is copied before the check, so it is set on both outcomes;
        // GuessProductClickListener puts it into its tracking string.
        activity.requestId = activity.guessRequest.getRequestId();
        if ((activity.guessRequest.checkResponse()) && (!activity.guessRequest.getProducts().isEmpty()))
        {
            activity.mainHandler.sendEmptyMessage(101);
            return;
        }
        activity.mainHandler.sendEmptyMessage(102);
    }
}
