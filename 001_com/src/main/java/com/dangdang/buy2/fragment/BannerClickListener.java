/*
 * Click handler that opens the banner target of the logistics page. It reads bannerJumpUrl from
 * the fragment's expressInfo, reaching it through the adapter, and hands it to UrlDispatcher.
 * Every exit path closes the NBSActionInstrumentation click event and then reports the click to
 * SensorsDataAutoTrackHelper, in that order.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment.DeliveryProcessListAdapter adapter;

    BannerClickListener(LogisticsQueryFragment.DeliveryProcessListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the replacement held in
        // changeQuickRedirect has handled the click, so the body is skipped but both tracking
        // calls still run before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12925, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The URL is read at click time rather than at construction, so it reflects whatever
        // expressInfo the fragment holds when the banner is tapped.
        UrlDispatcher.getInstance().resolveAction(adapter.mContext, adapter.logisticsQueryFragment.expressInfo.bannerJumpUrl).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
