/*
 * Click listener that reports the VideoInfo captured at construction to the row's
 * onItemClickListener. The listener field is read at click time, so one set after this object was
 * made is still used, and a null one makes the click do nothing. Instrumentation enter and exit
 * calls are paired on both paths, including the early return when a Robust patch handles the
 * click.
 */
package com.dangdang.buy2.video.ui;

import android.view.View;

import com.dangdang.buy2.video.model.VideoInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoLiteItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoVHLite lite;
    final VideoInfo item;

    VideoLiteItemClickListener(VideoVHLite lite, VideoInfo item) {
        this.lite = lite;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24308, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (lite.onItemClickListener != null) {
            lite.onItemClickListener.onItemClick(item);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
