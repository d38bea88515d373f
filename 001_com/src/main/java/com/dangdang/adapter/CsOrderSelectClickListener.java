/*
 * Handles a tap on an order row while the customer-service order picker is in edit mode, and
 * returns that order's parent id to the screen that opened the picker. The adapter's editMode flag
 * gates the action. The result is delivered only when the adapter's context is
 * CustomerServiceOrderSelectActivity. Each path out of onClick calls onClickEventExit to close the
 * instrumentation call opened on entry.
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

@NBSInstrumented
public final class CsOrderSelectClickListener implements View.OnClickListener {
    /**
     * 热修复</br>
     */
    public static ChangeQuickRedirect patchRedirect;
    final OrderListAdapter adapter;
    final OrderType orderType;

    CsOrderSelectClickListener(OrderListAdapter adapter, OrderType orderType) {
        this.adapter = adapter;
        this.orderType = orderType;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, its result replaces the body, and the exit hook
        // still runs before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 681, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (adapter.editMode) {
            // Stores the chosen parent id on the adapter even when the context is not the picker
            // activity and no result is sent.
            adapter.blankText = orderType.getParent_id();

            if (adapter.mContext instanceof CustomerServiceOrderSelectActivity) {
                CustomerServiceOrderSelectActivity activity = (CustomerServiceOrderSelectActivity) adapter.mContext;
                String parentId = orderType.getParent_id();
                // return the selected order id to the caller
                if (!PatchProxy.proxy(new Object[]{parentId}, activity, CustomerServiceOrderSelectActivity.changeQuickRedirect, false,
                        2987, new Class[]{String.class}, Void.TYPE).isSupported) {
                    // This branch runs only when the activity's own patch slot does not take over.
                    // RESULT_OK with the order_id extra, followed by finish(), hands control back
                    // to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("order_id", parentId);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
