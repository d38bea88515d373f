/*
 * Takes the order detail from the finished order-detail request, resets orderIndex to 0, shows the
 * order info and then requests reverse reasons.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleSupportOrderDetailCallback
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;

    SaleSupportOrderDetailCallback(RXAllProductSaleSupportActivity rxallproductsalesupportactivity)
    {
        activity = rxallproductsalesupportactivity;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5029, new Class[0], Void.TYPE).isSupported)
            return;
        activity.orderDetail = activity.orderDetailRequest.orderDetail;
        // The slot index is reset whenever a new order detail arrives.
        activity.orderIndex = 0;
        activity.showOrderInfo();
        // Runs after orderDetail is stored, so anything it starts can read the new detail.
        activity.requestReverseReasons();
    }
}
