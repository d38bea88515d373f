/*
 * Item-click handler for the customer-service selection list. After a bounds check against the
 * adapter's data, it logs a click event, then passes the tapped order or product to the matching
 * send-confirmation dialog, choosing by the activity's type field. The position indexes
 * activity.orders when type is 1 and activity.products otherwise, so the list in use must line up
 * row for row with the adapter's data.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Handles taps in the selection list. Depending on type, the tapped row picks either an
 * order or a recently viewed product.
 */
@NBSInstrumented
public final class CustomerServiceItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceSelectActivity activity;

    CustomerServiceItemClickListener(CustomerServiceSelectActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The Integer and Long boxes match the primitive class list given to the patch proxy; a
        // handled call still runs the exit and list tracking.
        if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, patchRedirect, false, 4132, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Positions at or past the data size fail this check and only run the exit and tracking
        // calls; for example, with 5 data rows, position 5 is ignored.
        if (position < activity.adapter.getData().size()) {
            // The log event is sent before selection, with a floor parameter chosen by the same
            // type test as below.
            AppLogger.logEvent(activity, 1878, 6879, "", "", 0, activity.type == 1 ? "floor=\u6211\u7684\u8ba2\u5355" : "floor=\u6700\u8fd1\u6d4f\u89c8");
            // Any type value other than 1 is treated as the product list.
            if (activity.type == 1) {
                OrderType.OrderInfo info = activity.orders.get(position);
                activity.showSendOrderDialog(info);
            } else {
                BaseProductInfo info2 = activity.products.get(position);
                activity.showSendProductDialog(info2);
            }
        }
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
