/*
 * Runs on the order list's main handler once a delete request completes. On a passing response it
 * shows the success toast, then either calls reloadOrders when orderType is null, or removes that
 * type from the adapter and keeps the list at selectionPosition. Nothing happens when
 * checkResponse fails.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteOrderSuccessRunnable
        implements Runnable
{
    public static ChangeQuickRedirect patchRedirect;
    final DeleteOrderCallback owner;

    DeleteOrderSuccessRunnable(DeleteOrderCallback deleteOrderCallback)
    {
        owner = deleteOrderCallback;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (owner.request.checkResponse())
        {
            ToastManager.getInstance(owner.activity).show(R.string.delete_order_success);
            if (owner.orderType == null)
            {
                owner.activity.reloadOrders();
                return;
            }
            // The status names, status overrides and cancel statuses are emptied before the entry
            // is removed, so the redraw that follows starts from empty collections.
            owner.activity.orderAdapter.statusNames.clear();
            owner.activity.orderAdapter.orderStatusOverrides.clear();
            owner.activity.orderAdapter.cancelStatuses.clear();
            owner.activity.orderAdapter.remove(owner.orderType);
            owner.activity.orderListView.setSelection(owner.activity.selectionPosition);
            owner.activity.orderAdapter.notifyDataSetChanged();
        }
    }
}
