/*
 * Starts playback in the video view holder when its view is tapped, passing the holder's current
 * videoInfo to playVideo. When no video info is set, only the instrumentation calls run. A hot
 * patch can replace the body entirely.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The only state kept; both the null check and the playback call go through it.
     */
    final CategoryVideoVH viewHolder;

    VideoClickListener(CategoryVideoVH categoryVideoVH) {
        this.viewHolder = categoryVideoVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // a hot patch may take over the click
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9342, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // videoInfo is read from the holder at click time, not captured at construction, so it
        // follows later binds.
        if (this.viewHolder.videoInfo != null) {
            this.viewHolder.playVideo(this.viewHolder.videoInfo);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
