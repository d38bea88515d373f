/*
 * Handles a tap on a row of the customer service selection list. It logs the tap with a floor
 * label and opens a send dialog for the tapped order or product. activity.type picks the data
 * source: 1 means orders, and any other value means recently viewed products. The same choice sets
 * both the label and the dialog.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 选择订单 - ItemClickListener  */
@NBSInstrumented
public final class CustomerServiceSelectItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceSelectActivity activity;

    CustomerServiceSelectItemClickListener(CustomerServiceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 2998, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // Positions at or past the adapter's data size are ignored; with 5 items, positions 0 to 4
        // act and position 5 does nothing beyond the instrumentation calls.
        if (position < activity.adapter.getData().size()) {
            String floor;
            if (activity.type == 1) {
                floor = "floor=我的订单";
            } else {
                floor = "floor=最近浏览";
            }
            DebugLog.logEventDetailed(activity, 1878, 6879, "", "", 0, floor);
            if (activity.type == 1) {
                // orders and products are indexed by the list position, so each must hold an entry
                // for every position the adapter shows.
                OrderType.OrderInfo info = activity.orders.get(position);
                activity.showSendOrderDialog(info);
            } else {
                BaseProductInfo info = activity.products.get(position);
                activity.showSendProductDialog(info);
            }
        }
        // Exit runs after both the ignored path and the handled path.
        NBSActionInstrumentation.onItemClickExit();
    }
}
