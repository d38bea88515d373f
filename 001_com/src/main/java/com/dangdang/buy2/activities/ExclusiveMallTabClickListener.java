/*
 * Click handler for one tab title in the exclusive mall header. ExclusiveMallTitleAdapter builds
 * one listener per title with that title's position, and a click moves the activity's viewPager to
 * the page with the same index.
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
public final class ExclusiveMallTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final  ExclusiveMallTitleAdapter adapter;
    /**
     * Position of the title in the adapter's entities list, which is also used as the page index
     * for the ViewPager.
     */
    final  int index;

    ExclusiveMallTabClickListener(ExclusiveMallTitleAdapter exclusiveMallTitleAdapter, int index) {
        this.adapter = exclusiveMallTitleAdapter;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a Robust patch handles the click, the page does not change, but the instrumentation
        // exit and click tracking still run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4301, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.adapter.activity.viewPager.setCurrentItem(this.index);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
