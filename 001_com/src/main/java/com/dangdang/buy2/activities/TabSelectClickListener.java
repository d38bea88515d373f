/*
 * Switches the shop-collection view pager to the page for the tapped title in the tab strip,
 * reaching the pager through the adapter's activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 标签选择点击监听
 */
@NBSInstrumented
public final class TabSelectClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopCollectTabAdapter adapter;
    /**
     * Tab index fixed when the title view was built. It is used directly as the pager item, so tab
     * order and page order must match.
     */
    final int index;

    TabSelectClickListener(final ShopCollectTabAdapter adapter, final int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 5407, new Class[]{ View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the pager page is set here. The tab strip's own highlight is not changed in this
        // method.
        adapter.activity.viewPager.setCurrentItem(index);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
