/*
 * Click listener that passes a tap on the like control to the presenter's like action. NBS click
 * instrumentation and a Sensors Data click event wrap the call. VideoDetailContentHolder.bind
 * builds a new one on every bind, using the presenter given to that bind call.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class VideoDetailContentHolder$1 implements View.OnClickListener {
    final VideoDetailContentHolder holder;
    /**
     * Presenter captured when the listener is built. At bind time it is the same object that bind
     * also stores in the holder's mP.
     */
    final VideoDetailFragmentContract.P p;

    VideoDetailContentHolder$1(VideoDetailContentHolder videoDetailContentHolder, VideoDetailFragmentContract.P p) {
        this.holder = videoDetailContentHolder;
        this.p = p;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch supports onClick, the like call is skipped. The NBS exit and Sensors
        // Data track calls still run on both paths, so the enter call above is always paired with
        // an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33191, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        p.like();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
