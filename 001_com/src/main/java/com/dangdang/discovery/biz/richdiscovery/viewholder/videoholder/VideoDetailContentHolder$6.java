/*
 * Click listener on the author avatar. Like the name listener, it asks the holder's current mP
 * presenter to jump to the author URL of the model bound when it was created, passing an empty
 * string as the second argument.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class VideoDetailContentHolder$6 implements View.OnClickListener {
    final VideoDetailContentHolder holder;
    final VideoDetialListModel data;

    VideoDetailContentHolder$6(VideoDetailContentHolder videoDetailContentHolder, VideoDetialListModel videoDetialListModel) {
        this.holder = videoDetailContentHolder;
        this.data = videoDetialListModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch supports the method it replaces the jump. The NBS exit and Sensors
        // Data tracking are still called before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33196, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.mP.jump(data.getInfo().getAuthorJumpUrl(), "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
