/*
 * Forwards a tap on a new-customer row to the customer holder's shared click listener, carrying
 * the row's item on the clicked view.
 */
package com.dangdang.buy2.redorder.vh;

import android.view.View;

import com.dangdang.buy2.redorder.model.RedOrderNewCustItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CustomerClickListener implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    final RedOrderNewCustItem customer;
    final RedOrderCustomerVH customerVH;

    CustomerClickListener(RedOrderCustomerVH customerVH, RedOrderNewCustItem customer) {
        this.customerVH = customerVH;
        this.customer = customer;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22297, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener set, the tap does nothing beyond the tracking calls.
        if(customerVH.onClickListener != null){
            // The plain tag 1000 and the item under key Integer.MAX_VALUE are both set before the
            // call, so the listener sees them on v. The small head holder uses the same key with
            // codes 1001 and 1002.
            v.setTag(1000);
            v.setTag(Integer.MAX_VALUE, customer);
            customerVH.onClickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
