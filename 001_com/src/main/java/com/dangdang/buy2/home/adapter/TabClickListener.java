/*
 * Switches the owning adapter's ViewPager to one tab's page, with a smooth scroll, when that tab's
 * title is clicked.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeTabNavigatorAdapter owner;
    /**
     * Tab index captured when getTitleView created this tab.
     */
    final int position;

    TabClickListener(HomeTabNavigatorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The patched path still calls the instrumentation exit and trackViewOnClick, keeping them
        // paired with the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13782,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Passing true animates the scroll instead of jumping to the page.
        owner.viewPager.setCurrentItem(position, true);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
