/*
 * Dispatches a video entity's linkUrl through UrlDispatcher when its item view is tapped,
 * attaching the caller's prebuilt tracking text. The entity and tracking text are fixed at
 * construction, while the Context comes from the holder at click time. The instrumentation exit
 * calls run on both the patched and the normal path, matching the enter call at the top.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.buy2.categories.entity.VideoEntity;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final VideoEntity item;
    final CategoryVideoVH viewHolder;
    /**
     * Passed to withTrackInfo unchanged; it is built by whoever creates the listener.
     */
    final String trackingParam;

    VideoItemClickListener(CategoryVideoVH categoryVideoVH, VideoEntity entity, String trackingParam) {
        this.viewHolder = categoryVideoVH;
        this.item = entity;
        this.trackingParam = trackingParam;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // a hot patch may take over the click
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9343, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // linkUrl is used with no emptiness check in this listener.
        UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext(), this.item.linkUrl).withTrackInfo(this.trackingParam).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
