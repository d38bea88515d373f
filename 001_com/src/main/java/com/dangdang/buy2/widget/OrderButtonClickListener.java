/*
 * Passes a tap on an order-detail button to the owning OrderDetailProductItem's
 * buttonClickListener, together with the uri of the button's OrderDetailButtonModel. The item
 * decides what the uri means. This listener only links one button model to that shared callback.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderButtonClickListener implements View.OnClickListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning item
     */
    final OrderDetailProductItem item;
    /**
     * Button model
     */
    final OrderDetailButtonModel model;

    /**
     * Instantiates a new order button click listener.
     *
     * @param item  the owning item
     * @param model the button model
     */
    OrderButtonClickListener(OrderDetailProductItem item, OrderDetailButtonModel model) {
        // Each button gets its own listener instance, so the model captured here picks the uri
        // sent on tap.
        this.item = item;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25691, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no buttonClickListener set on the item, the tap is tracked but nothing else
        // happens.
        if (item.buttonClickListener != null) {
            // The uri is passed as stored, without an emptiness check, so the receiver must handle
            // an empty or null uri.
            item.buttonClickListener.onClick(model.uri);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
