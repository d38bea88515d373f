/*
 * Click handler for one tab title. It switches the adapter's ViewPager to the tab's stored
 * position, inside the click hooks of the two tracking libraries.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Tab点击事件
 *
 */

@NBSInstrumented
public final class CollectTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectTabAdapter adapter;
    /**
     * Fixed at construction to the index given to getTitleView.
     */
    final int position;

    CollectTabClickListener(CollectTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10730, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit and tracking calls are repeated on the patched path, so every enter call is
            // matched by an exit even on early return.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        adapter.viewPager.setCurrentItem(position);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
