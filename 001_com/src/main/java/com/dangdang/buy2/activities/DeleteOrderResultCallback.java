/*
 * Completion callback for a delete request made from the order result screen. It posts a
 * DeleteOrderResultRunnable to the activity's handler, and that runnable reads the request,
 * orderType and activity kept here.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.OrderType;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteOrderResultCallback
        implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderType orderType;
    final OrderResultActivity activity;
    final ApiRequest request;

    DeleteOrderResultCallback(OrderResultActivity orderResultActivity, ApiRequest apiRequest, OrderType type)
    {
        activity = orderResultActivity;
        request = apiRequest;
        orderType = type;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback does no work of its own, so the response check and the adapter changes
        // happen later, on the handler's looper.
        activity.handler.post(new DeleteOrderResultRunnable(this));
    }
}
