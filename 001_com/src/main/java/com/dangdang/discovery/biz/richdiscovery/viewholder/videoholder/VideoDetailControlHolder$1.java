/*
 * Mute-button click listener that calls the presenter's mute() and then picks the button image
 * from the presenter's isMute() result. The icon therefore follows the presenter's state, not a
 * local flag. It carries the same NBS and Sensors Data click tracking as the other listeners in
 * this package.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class VideoDetailControlHolder$1 implements View.OnClickListener {
    final VideoDetailControlHolder holder;
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoDetailFragmentContract.P p;

    VideoDetailControlHolder$1(VideoDetailControlHolder videoDetailControlHolder, VideoDetailFragmentContract.P p) {
        this.holder = videoDetailControlHolder;
        this.p = p;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33200, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // mute() runs before isMute() is read, so the image shows the state after the call. If
        // isMute() then returns true, video_is_mute is shown; otherwise video_no_mute is shown.
        p.mute();
        if (p.isMute()) {
            // The holder's public mute field is set in inject, so it is present once bind has
            // attached this listener.
            holder.mute.setImageResource(R.drawable.video_is_mute);
        } else {
            holder.mute.setImageResource(R.drawable.video_no_mute);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
