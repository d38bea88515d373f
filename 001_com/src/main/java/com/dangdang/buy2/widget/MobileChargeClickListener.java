/*
 * Forwards a click to MobileChargeView by calling its static access$10900 with the view this
 * listener was built for. Like the other click handlers here, it returns early when PatchProxy
 * reports a patch for onClick. On both paths it closes the instrumented click and records it with
 * SensorsDataAutoTrackHelper.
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
public final class MobileChargeClickListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final MobileChargeView chargeView;

    MobileChargeClickListener(MobileChargeView paramMobileChargeView)
    {
        this.chargeView = paramMobileChargeView;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView)
    {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 25619, new Class[]{View.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Only chargeView is passed on; the clicked view itself is not forwarded.
        MobileChargeView.access$10900(this.chargeView);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
