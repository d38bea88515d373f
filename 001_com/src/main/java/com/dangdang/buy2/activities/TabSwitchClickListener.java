/*
 * Click handler for one title of WorthToBuyTitleAdapter. It moves the owning activity's ViewPager
 * to the page index captured when the listener was made.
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
public final class TabSwitchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final WorthToBuyTitleAdapter owner;
    /**
     * This page index is fixed for each listener, so each title needs its own instance.
     */
    final int position;

    TabSwitchClickListener(WorthToBuyTitleAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4155, new Class[]{View.class}, Void.TYPE).isSupported) {
            // ViewPager clamps an index outside its page range to the nearest valid page rather
            // than throwing.
            this.owner.activity.viewPager.setCurrentItem(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
