/*
 * Sends a tap on the owning NormalTitleView to the hosting Activity's back handling, wrapped in
 * click instrumentation. The view's context is cast to Activity, so the view must be inflated with
 * an Activity context or the cast throws ClassCastException.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view
     */
    final NormalTitleView view;

    /**
     * Instantiates a new back click listener.
     *
     * @param view the owning view
     */
    BackClickListener(NormalTitleView view) {
        this.view = view;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Each onClickEventEnter is paired with exactly one onClickEventExit, so both return paths
        // below end with the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch reports isSupported it has already handled the click, so the
        // original body is skipped while tracking still runs.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25668, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ((Activity) view.getContext()).onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
