/*
 * Opens VirtualProductActivity for an order item's virtual products. On tap, it converts the
 * item's mVirtualProList through the activity's toBaseProductInfoList and puts the result in the
 * intent as a Serializable extra. It also sets needShowPrice to false and starts the screen from
 * the order detail activity.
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
public final class VirtualProductClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    final OrderItem orderItem;

    VirtualProductClickListener2(OrderDetailNewlyActivity orderDetailNewlyActivity, OrderItem orderItem) {
        this.activity = orderDetailNewlyActivity;
        this.orderItem = orderItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5731, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this.activity, VirtualProductActivity.class);
        // The cast requires the returned list to be Serializable, as an ArrayList is; any other
        // list type would throw ClassCastException here.
        intent.putExtra("product_list", (Serializable) OrderDetailNewlyActivity.toBaseProductInfoList(this.activity, this.orderItem.mVirtualProList));
        // The extra keys are plain strings, so they must match the keys VirtualProductActivity
        // reads.
        intent.putExtra("needShowPrice", false);
        this.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
