/*
 * UI-thread step that copies the response's total page count into the activity and signals that a
 * page has loaded. It then flattens each order type's order infos into the activity's list,
 * refreshes the adapter and hides the loading footer.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderListUpdateRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final OrderDataCallback outer;

    OrderListUpdateRunnable(OrderDataCallback mainActivity) {
        this.outer = mainActivity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        outer.activity.totalPage = outer.response.getTotalPage();
        outer.activity.onPageLoaded();
        // Each order type contributes all of its order infos in response order; for example, two
        // types with 3 and 2 infos append 5 rows.
        for (OrderType order : outer.response.getOrderTypes()) {
            outer.activity.orderInfoList.addAll(order.getOrderInfoList());
        }
        outer.activity.listAdapter.notifyDataSetHasChanged();
        // The loading view is hidden only while a footer is attached and the view exists.
        if (outer.activity.listView.getFooterViewsCount() > 0 && outer.activity.footerLoadingView != null) {
            outer.activity.footerLoadingView.setVisibility(View.GONE);
        }
    }
}
