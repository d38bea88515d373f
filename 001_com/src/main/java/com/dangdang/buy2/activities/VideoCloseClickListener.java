/*
 * Closes VideoPlayActivity when clicked: it logs the close event, finishes the activity and plays
 * the left_out exit animation. Each return path calls onClickEventExit and trackViewOnClick after
 * the opening onClickEventEnter, so the instrumentation always sees matching enter and exit calls,
 * even when a patch takes over.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 类说明：关闭当前界面事件
 */

@NBSInstrumented
public final class VideoCloseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final VideoPlayActivity activity;

    VideoCloseClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6852, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(activity.mContext, 1895, 6306, "", "", 0, "");
        // overridePendingTransition must follow finish to apply to this exit. Passing 0 as the
        // enter animation means the screen being revealed appears without one.
        activity.finish();
        activity.overridePendingTransition(0, R.anim.left_out);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
