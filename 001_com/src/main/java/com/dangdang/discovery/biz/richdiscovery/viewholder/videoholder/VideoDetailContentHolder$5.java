/*
 * Click listener on the author name that asks the holder's current presenter to jump to the author
 * URL of the model captured at bind time, passing an empty second argument. The avatar listener
 * does the same, and bind creates both at its end.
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
public class VideoDetailContentHolder$5 implements View.OnClickListener {
    final VideoDetailContentHolder holder;
    final VideoDetialListModel data;

    VideoDetailContentHolder$5(VideoDetailContentHolder videoDetailContentHolder, VideoDetialListModel videoDetialListModel) {
        this.holder = videoDetailContentHolder;
        this.data = videoDetialListModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33195, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // mP is read when the click happens, so a later setmP or bind changes which presenter
        // handles the jump. getInfo() was non-null when bind created this listener.
        holder.mP.jump(data.getInfo().getAuthorJumpUrl(), "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
