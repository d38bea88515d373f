/*
 * Opens the right destination when an order item row is tapped. A non-empty tuanUrl is followed
 * directly through UrlDispatcher. Otherwise type picks which product id of the OrderItem is handed
 * to OrderDetailProductItem.access$10900.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.OrderItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderItemClickListener implements View.OnClickListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning item
     */
    final OrderDetailProductItem item;
    /**
     * orderItem
     */
    final OrderItem orderItem;
    /**
     * type
     */
    final int type;

    /**
     * Instantiates a new order item click listener.
     *
     * @param item      the owning item
     * @param orderItem the orderItem
     * @param type      type
     */
    OrderItemClickListener(OrderDetailProductItem item, OrderItem orderItem, int type) {
        // type is fixed at construction, so one OrderItem can get several listeners that lead to
        // different product ids.
        this.item = item;
        this.orderItem = orderItem;
        this.type = type;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25687, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // tuanUrl takes precedence over type. When it is non-empty, the product id branches below
        // are never reached.
        if (!StringUtils.isEmpty(orderItem.tuanUrl)) {
            UrlDispatcher.getInstance().resolveAction(item.context, orderItem.tuanUrl).execute();
            // This early return must repeat the exit and tracking calls to keep them paired with
            // the enter call above.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // type 0 uses product_id, 1 uses gift_product_id and 3 uses exchange_product_id. Any other
        // value, such as 2, makes the tap do nothing beyond tracking.
        if (type == 0) {
            OrderDetailProductItem.access$10900(item, orderItem.product_id);
        } else if (type == 1) {
            OrderDetailProductItem.access$10900(item, orderItem.gift_product_id);
        } else if (type == 3) {
            OrderDetailProductItem.access$10900(item, orderItem.exchange_product_id);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
