/*
 * Click handler attached to each banner page. It keeps the adapter, the adapter position and the
 * banner item that getView captured when it built the page. On click it forwards the position and
 * item to the adapter's OnBannerClickListener. The listener field is read at click time, so a
 * listener set after the pages were built still receives clicks.
 */
package com.dangdang.core.ui.autoscrollview.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerPagerAdapter adapter;
    final int position;
    final BannerPagerAdapter.BannerItem item;

    BannerClickListener(BannerPagerAdapter adapter, int position, BannerPagerAdapter.BannerItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Both exit paths, the patched early return and the normal one, close the NBS click event
        // and report the click to Sensors tracking, so each enter has a matching exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28741, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.adapter.listener != null) {
            this.adapter.listener.onClick(position, item);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
