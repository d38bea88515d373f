/*
 * Logs a click event and then asks VideoPlayActivity to toggle its sound. NBS and Sensors
 * instrumentation wrap every exit path, including the early return taken when a patch handles the
 * click.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 类说明：播放视频点击事件
 */

@NBSInstrumented
public final class VideoPlayClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final VideoPlayActivity activity;

    VideoPlayClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Even on the patched path, the exit and tracking calls run before returning, so every
        // onClickEventEnter has its matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6853, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The click is logged before toggleSound is invoked, so it is recorded even if that call
        // throws.
        AppLogger.logEvent(activity.mContext, 1895, 6913, "", "", 0, "");
        activity.toggleSound();
        // The instrumentation calls come after toggleSound, so the recorded click span includes
        // the time that call takes.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
