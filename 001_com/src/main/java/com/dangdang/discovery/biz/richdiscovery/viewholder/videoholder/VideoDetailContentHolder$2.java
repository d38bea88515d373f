/*
 * Click listener for the follow button that calls follow() on the holder's mP presenter. It reads
 * mP when the click happens rather than capturing it. It uses the same NBS and Sensors Data click
 * tracking as the sibling listeners.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class VideoDetailContentHolder$2 implements View.OnClickListener {
    final VideoDetailContentHolder holder;
    public static ChangeQuickRedirect changeQuickRedirect;

    VideoDetailContentHolder$2(VideoDetailContentHolder videoDetailContentHolder) {
        this.holder = videoDetailContentHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a Robust patch supports this method it replaces the follow call. The exit and
        // tracking calls are repeated on that path, so both paths report the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33192, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.mP.follow();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
