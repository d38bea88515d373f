/*
 * Opens VirtualProductActivity for one order item. It passes that item's virtual products,
 * converted by the activity's toBaseProductInfoList, and a false needShowPrice flag.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.model.OrderItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;

@NBSInstrumented
public final class VirtualProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderItem item;
    final OrderDetailActivity activity;

    VirtualProductClickListener(OrderDetailActivity activity, OrderItem orderItem) {
        this.activity = activity;
        // The item is fixed at construction, so each order row needs its own listener instance.
        this.item = orderItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5577, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this.activity, VirtualProductActivity.class);
            // The returned list must implement Serializable, or this cast throws
            // ClassCastException; the cast picks the Serializable putExtra overload.
            intent.putExtra("product_list", (Serializable) this.activity.toBaseProductInfoList(this.item.mVirtualProList));
            intent.putExtra("needShowPrice", false);
            // Starts the new screen from this activity without finishing it, so the back key
            // returns to the order detail.
            this.activity.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
