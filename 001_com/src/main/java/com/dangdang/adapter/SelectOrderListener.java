/*
 * Handles a click on an order row in selection mode. When the adapter is checkable, it stores the
 * parent id as the adapter's defaultText. If the adapter's context is a
 * CustomerServiceOrderSelectActivity, it also returns that id to the caller as the "order_id"
 * extra with RESULT_OK and finishes the activity. That result step first asks the activity's own
 * hotfix redirect whether a patch handles it. When the adapter is not checkable, the click does
 * nothing beyond NBS and Sensors instrumentation.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.CustomerServiceOrderSelectActivity;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SelectOrderListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderAdapter orderListAdapter;
    final OrderType orderType;

    SelectOrderListener(OrderAdapter orderListAdapter, OrderType order) {
        this.orderListAdapter = orderListAdapter;
        this.orderType = order;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A hotfix patch may take over this handler.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 713, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.orderListAdapter.checkable) {
            // Records the choice on the adapter before the screen may close.
            this.orderListAdapter.defaultText = this.orderType.getParent_id();
            // Any other hosting context only gets defaultText updated.
            if (this.orderListAdapter.context instanceof CustomerServiceOrderSelectActivity) {
                CustomerServiceOrderSelectActivity activity = (CustomerServiceOrderSelectActivity) this.orderListAdapter.context;
                String orderId = this.orderType.getParent_id();
                // Returns the selected order id to the caller unless a hotfix patch handles it.
                if (!PatchProxy.proxy(new Object[]{orderId}, activity, CustomerServiceOrderSelectActivity.changeQuickRedirect, false, 4121, new Class[]{String.class}, Void.TYPE).isSupported) {
                    Intent result = new Intent();
                    result.putExtra("order_id", orderId);
                    // The caller reads the chosen id from the "order_id"
                    // extra.
                    activity.setResult(Activity.RESULT_OK, result);
                    // setResult must come before finish for the result to reach the starting
                    // activity.
                    activity.finish();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
