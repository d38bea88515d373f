/*
 * Share-button click listener that hands the whole bound model to the presenter's share method,
 * with NBS and Sensors Data click tracking around the call. A new instance is made on every bind,
 * so the model shared is the one from the bind that last set the holder's share listener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class VideoDetailContentHolder$4 implements View.OnClickListener {
    final VideoDetailContentHolder holder;
    final VideoDetailFragmentContract.P p;
    /**
     * Model captured at bind time. bind only creates this listener after checking that data and
     * data.getInfo() are both non-null.
     */
    final VideoDetialListModel data;

    VideoDetailContentHolder$4(VideoDetailContentHolder videoDetailContentHolder, VideoDetailFragmentContract.P p, VideoDetialListModel videoDetialListModel) {
        this.holder = videoDetailContentHolder;
        this.p = p;
        this.data = videoDetialListModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch replaces the share call. The exit and tracking calls still run
        // before the early return.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33194, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        p.share(data);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
