/*
 * Click handler that hides the activity's overlay view and then calls onOverlayHidden, bracketed
 * by NBS enter/exit events and a Sensors click track. Its body is the same as
 * GuessHideClickListener apart from the Robust method id.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuessHideButtonListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    GuessHideButtonListener(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5834, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 8 is View.GONE, so the overlay gives up its layout space. It is hidden first so
        // onOverlayHidden runs with the overlay already gone.
        activity.overlayView.setVisibility(8);
        activity.onOverlayHidden();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
