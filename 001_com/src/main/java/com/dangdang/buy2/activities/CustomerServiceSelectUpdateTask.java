/*
 * Runs on the UI thread after an order page arrives. It copies the server's page count into the
 * activity, clears the loading flag, appends every order of every order type to the shared orders
 * list, refreshes the adapter and hides the loading footer.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerServiceSelectUpdateTask implements Runnable {
    final CustomerServiceSelectLoadCallback owner;

    CustomerServiceSelectUpdateTask(final CustomerServiceSelectLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // maxPage is refreshed before the next scroll check compares page + 1 against it, so the
        // last-page test uses the server's current count.
        this.owner.activity.maxPage = this.owner.orderSource.getPageCount();
        // The page has arrived: the next one may be requested.
        this.owner.activity.loading = false;
        // Rows are appended, not replaced, so the pages build up in the list; an empty order list
        // adds nothing but still clears loading.
        for (OrderType order : this.owner.orderSource.getOrderList()) {
            this.owner.activity.orders.addAll(order.getOrderInfoList());
        }

        this.owner.activity.adapter.notifyDataSetHasChanged();
        // The footer is hidden only if it was attached and exists, which ends the "loading more"
        // state that the scroll listener showed.
        if (this.owner.activity.listView.getFooterViewsCount() > 0 && this.owner.activity.moreView != null) {
            this.owner.activity.moreView.setVisibility(View.GONE);
        }
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
