/*
 * Lets OrderResultActivity serve as an OrderListActivity.OrderListCallback: onResultRefresh only
 * calls refreshOrderResult on that activity, unless a Robust redirect handles the call first. No
 * state is kept beyond the activity reference.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderResultRefreshCallback implements OrderListActivity.OrderListCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderResultActivity activity;

    OrderResultRefreshCallback(OrderResultActivity orderResultActivity)
    {
        activity = orderResultActivity;
    }

    @Override
    public final void onResultRefresh()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.refreshOrderResult();
    }
}
