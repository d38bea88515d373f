/*
 * Click handler that opens OrderDeleteProductListActivity, passing the activity's orderInfo as a
 * serializable extra under the key "orderInfo".
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderDeleteProductClickListener implements View.OnClickListener {
    OrderDeleteProductClickListener(OrderDeleteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4327, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The dispatcher-handled path still closes the instrumentation span before returning.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent(this.activity.mContext, OrderDeleteProductListActivity.class);
        Bundle bundle = new Bundle();
        // orderInfo is read at click time and travels as a Serializable; the opened screen has to
        // read the same "orderInfo" key from its extras.
        bundle.putSerializable("orderInfo", this.activity.orderInfo);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDeleteDetailActivity activity;
}
