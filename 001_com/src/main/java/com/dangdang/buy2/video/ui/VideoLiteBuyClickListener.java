/*
 * Click listener for a VideoVHLite row that hands the VideoItem captured at construction to the
 * row's presenter through dispatchItem. The presenter field is read at click time, so a null
 * presenter makes the tap a no-op. NBS onClickEventEnter opens each click, and onClickEventExit
 * plus Sensors Data trackViewOnClick close it on both return paths.
 */
package com.dangdang.buy2.video.ui;

import android.view.View;

import com.dangdang.buy2.video.b.VideoItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoLiteBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoVHLite lite;
    final VideoItem item;

    VideoLiteBuyClickListener(VideoVHLite lite, VideoItem item) {
        this.lite = lite;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Even when a Robust patch takes the click, the exit and tracking calls still run, so the
        // enter call is always matched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24309, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tap goes to the row's controller with the item bound at creation.
        if (lite.presenter != null) {
            lite.presenter.dispatchItem(item);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
