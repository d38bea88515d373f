/*
 * Receives the completion of an order-deletion request made from the order list. It hands the rest
 * of the work to the activity's main handler as a DeleteOrderSuccessRunnable, which reads this
 * object's request, orderType and activity fields.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.OrderType;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteOrderCallback
        implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderType orderType;
    final OrderListActivity activity;
    final ApiRequest request;

    DeleteOrderCallback(OrderListActivity orderListActivity, ApiRequest apiRequest, OrderType type)
    {
        activity = orderListActivity;
        request = apiRequest;
        orderType = type;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting moves the response check and the list update onto the handler's looper instead
        // of running them inside callBack itself.
        activity.mainHandler.post(new DeleteOrderSuccessRunnable(this));
    }
}
