/*
 * Click handler that forwards the tap to the activity's onActionClick, wrapped in the same click
 * tracking enter and exit calls as the other view listeners.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 观众动作
 */
@NBSInstrumented
public final class ViewerActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    ViewerActionClickListener(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        // A hot patch that takes the call skips onActionClick but still closes the tracking pair
        // and records the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35855, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // All action logic lives in the activity; this listener adds nothing besides tracking.
        activity.onActionClick();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
