/*
 * Forwards a view click to the owning PhotoPagerActivity's onBackPressed, with click-tracking
 * calls before and after it.
 */
package com.dangdang.buy2.widget.album;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Activity whose back handling the click triggers; it is set once in the constructor.
     */
    final PhotoPagerActivity pagerActivity;

    BackClickListener(PhotoPagerActivity pagerActivity) {
        this.pagerActivity = pagerActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result skips onBackPressed but still closes the onClickEventEnter
        // bracket and records the click, so both exits make the same tracking calls.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26218, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        pagerActivity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
