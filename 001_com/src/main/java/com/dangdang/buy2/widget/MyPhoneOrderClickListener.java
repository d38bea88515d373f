/*
 * Restarts order loading in MyPhoneOrder on a click by calling its prepareRequest and then
 * requestOrders. When PatchProxy reports a patch for onClick, neither call is made. The click is
 * still closed out for the instrumentation and recorded for tracking.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyPhoneOrderClickListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyPhoneOrder order;

    MyPhoneOrderClickListener(MyPhoneOrder paramMyPhoneOrder)
    {
        this.order = paramMyPhoneOrder;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView)
    {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 25632, new Class[]{View.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // prepareRequest runs before requestOrders; keep this order when changing either call.
        this.order.prepareRequest();
        this.order.requestOrders();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
