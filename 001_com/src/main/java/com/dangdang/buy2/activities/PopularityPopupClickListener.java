/*
 * Opens PopularityBangBaseActivity's tab popup below an anchor view when clicked, after logging
 * the click. Every exit path closes the NBS click event and reports the click to Sensors Data,
 * including the Robust patch branch.
 */
package com.dangdang.buy2.activities;

import android.os.Build;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PopularityPopupClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final View anchorView;
    final PopularityBangBaseActivity activity;
    final View rootView;

    PopularityPopupClickListener(PopularityBangBaseActivity popularityBangBaseActivity, View view, View view2) {
        this.activity = popularityBangBaseActivity;
        this.anchorView = view;
        this.rootView = view2;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5977, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Logs the click with the activity's page ID before the popup opens.
        AppLogger.logEvent(this.activity, this.activity.getPageID(), 6899, "", "", 0, "");
        // On API 24 the popup is placed explicitly below the anchor instead of using showAsDropDown
        if (Build.VERSION.SDK_INT == 24) {
            // getLocationInWindow fills the array as x then y. Only y is used, to find the
            // anchor's bottom edge.
            int[] iArr = new int[2];
            this.anchorView.getLocationInWindow(iArr);
            // Example: for an anchor at y=200 that is 88 px tall, the popup opens at x=0, y=288
            // relative to rootView's window, with no gravity.
            this.activity.tabPopupWindow.showAtLocation(this.rootView, 0, 0, iArr[1] + this.anchorView.getHeight());
        } else {
            this.activity.tabPopupWindow.showAsDropDown(this.anchorView);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
