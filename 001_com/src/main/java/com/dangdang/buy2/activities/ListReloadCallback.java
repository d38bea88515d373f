/*
 * Same behaviour as ListRefreshCallback under another Robust method id: once the request calls
 * back, the activity's refreshFrame is told the refresh is complete, whatever the response held.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListReloadCallback
        implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    ListReloadCallback(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.refreshFrame.refreshComplete();
    }
}
