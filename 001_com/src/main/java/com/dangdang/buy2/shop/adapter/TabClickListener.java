/*
 * Handles a tap on one tab title by setting the shared selection flag and moving the ViewPager to
 * that tab's index. The handler is wrapped in click instrumentation for the monitoring and
 * analytics SDKs.
 */
package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopTabAdapter adapter;
    final int position;

    TabClickListener(ShopTabAdapter shopTabAdapter, int position) {
        this.adapter = shopTabAdapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter and exit calls bracket the whole handler, so they and the tracking call run
        // even when a patch replaces the body.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22981, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The flag is set before setCurrentItem, so any page-change callback that call
            // triggers already sees the change as code-driven.
            this.adapter.selectionFlag.set(true);
            this.adapter.pager.setCurrentItem(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
