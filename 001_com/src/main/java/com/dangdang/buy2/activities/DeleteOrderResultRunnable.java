/*
 * Runs on the order result activity's handler after a delete request finishes. On a passing
 * checkResponse it logs, shows the success toast, and then either reloads all orders when no order
 * type was given, or removes that type from the adapter and restores the scroll position. A
 * failing response changes nothing.
 */
package com.dangdang.buy2.activities;

import android.util.Log;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteOrderResultRunnable
        implements Runnable
{
    public static ChangeQuickRedirect patchRedirect;
    final DeleteOrderResultCallback owner;

    DeleteOrderResultRunnable(DeleteOrderResultCallback deleteOrderResultCallback)
    {
        owner = deleteOrderResultCallback;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (owner.request.checkResponse())
        {
            AppLogger.info("删除订单成功..");
            ToastManager.getInstance(owner.activity).show(R.string.delete_order_success);
            // A null orderType leaves no single entry to drop, so the whole order list is loaded
            // again and the method returns early.
            if (owner.orderType == null)
            {
                owner.activity.loadOrders();
                Log.i("getOrderType", "null");
                return;
            }
            owner.activity.adapter.remove(owner.orderType);
            // The list returns to firstVisiblePosition before the adapter is told to redraw.
            owner.activity.listView.setSelection(owner.activity.firstVisiblePosition);
            owner.activity.adapter.notifyDataSetChanged();
        }
    }
}
