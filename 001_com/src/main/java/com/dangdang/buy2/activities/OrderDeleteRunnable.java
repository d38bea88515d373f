/*
 * Runs on the activity's handler after a delete request completes. If the response checks out, it
 * confirms with a toast and updates the order list. With no order type in the callback, the whole
 * list is reloaded. Otherwise that entry is removed from the adapter and the list returns to the
 * saved first visible position before the adapter is told to refresh.
 */
package com.dangdang.buy2.activities;

import android.util.Log;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDeleteRunnable implements Runnable {

    final OrderDeleteCallback deleteCallback;

    OrderDeleteRunnable(OrderDeleteCallback callback) {
        super();
        this.deleteCallback = callback;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4721, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A failed check leaves the list and adapter untouched and shows no toast.
        if (deleteCallback.request.checkResponse()) {
            DebugLog.info("\u5220\u9664\u8ba2\u5355\u6210\u529f..");
            ToastManager.getInstance(deleteCallback.resultActivity).showResource(R.string.delete_order_success);

            if (deleteCallback.orderType == null) {
                deleteCallback.resultActivity.loadOrders();
                Log.i("getOrderType", "null");
            } else {
                deleteCallback.resultActivity.adapter.remove(deleteCallback.orderType);
                deleteCallback.resultActivity.listView.setSelection(deleteCallback.resultActivity.firstVisiblePosition);
                deleteCallback.resultActivity.adapter.notifyDataSetChanged();
            }
        }
    }
}
