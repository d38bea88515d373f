/*
 * Request callback that ends the order list's pull-to-refresh by calling refreshComplete on the
 * activity's refreshFrame as soon as the request reports back, without looking at the response.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListRefreshCallback
        implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    ListRefreshCallback(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.refreshFrame.refreshComplete();
    }
}
