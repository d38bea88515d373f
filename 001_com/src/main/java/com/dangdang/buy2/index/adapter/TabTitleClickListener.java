/*
 * Click handler for one tab title. It sets ActivityIndex.tabClicked and then moves the navigator's
 * ViewPager to its position, so TabPageChangeListener logs the selection as a click.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.ActivityIndex;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    /**
     * The fixed tab index captured when getTitleView built the title.
     */
    final int position;
    final TabNavigatorAdapter navigator;

    TabTitleClickListener(TabNavigatorAdapter navigator, int position) {
        this.navigator = navigator;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the redirect handles the click, the flag is not set and the pager does not move.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 15996, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // The flag must be set before setCurrentItem, because the page change can call
            // onSelected, which reads and clears it.
            ActivityIndex.tabClicked = true;
            navigator.viewPager.setCurrentItem(position);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
