/*
 * Opens the bound video's link when the video card is tapped, using the video title as both name
 * and page key. Unlike the book-list, live and shop listeners, it records no operation click, only
 * the NBS and Sensors click bookkeeping.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击视频
 */
@NBSInstrumented
public final class VideoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeTabVideoVH viewHolder;

    VideoClickListener(HomeTabVideoVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch, when present, handles the tap instead; the exit and track calls still run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14876, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The video model is read at click time; if none is bound, nothing is opened.
        if (viewHolder.videoModel != null) {
            UrlDispatcher.getInstance().resolveAction(viewHolder.getContext2(), viewHolder.videoModel.linkUrl).setName(viewHolder.videoModel.title).setPageKey(viewHolder.videoModel.title).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
