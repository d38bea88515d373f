/*
 * Handles a click in the mobile charge view by opening ActivityContacter from the hosting
 * ActivityMobileRecharge, so the chosen contact comes back through the activity result. The click
 * handler and the host activity's launch step each ask PatchProxy first whether a patch takes the
 * call. On every path, the instrumentation exit and the click tracking run before the method
 * returns.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.recharge.ActivityContacter;
import com.dangdang.buy2.recharge.ActivityMobileRecharge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ContactsClickListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final MobileChargeView chargeView;

    ContactsClickListener(MobileChargeView paramMobileChargeView)
    {
        this.chargeView = paramMobileChargeView;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView)
    {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 25618, new Class[]{View.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // The cast assumes the charge view was built with an ActivityMobileRecharge as its
        // context; any other context makes this line throw a ClassCastException.
        ActivityMobileRecharge recharge = (ActivityMobileRecharge)this.chargeView.context;
        // opens the contact picker for a result
        if (!PatchProxy.proxy(new Object[]{ActivityContacter.class}, recharge, ActivityMobileRecharge.changeQuickRedirect, false, 21957, new Class[]{Class.class}, void.class).isSupported)
        {
            Intent intent = new Intent();
            intent.setClass(recharge, ActivityContacter.class);
            // Android delivers the picked result to the activity's onActivityResult with request
            // code 11111, so that handler has to check the same number.
            recharge.startActivityForResult(intent, 11111);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
