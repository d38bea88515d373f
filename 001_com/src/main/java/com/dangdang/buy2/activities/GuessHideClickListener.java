package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Second click handler for dismissing the overlay: it sets overlayView to GONE, then notifies the
 * activity through onOverlayHidden. The NBS and Sensors calls wrap every path, so tracking happens
 * even when a Robust redirect takes over.
 */
@NBSInstrumented
public final class GuessHideClickListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    GuessHideClickListener(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5833, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Visibility 8 (View.GONE) removes the overlay from layout. The activity callback comes
        // after it, so it always sees the hidden state.
        activity.overlayView.setVisibility(8);
        activity.onOverlayHidden();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
