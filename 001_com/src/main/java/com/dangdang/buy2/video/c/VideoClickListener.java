/*
 * Click handler for the shared video view. When the controller is active, it shows the player
 * controls; otherwise it reports the item tagged on the view as played through the controller's
 * listener.
 */
package com.dangdang.buy2.video.c;

import android.view.View;

import com.dangdang.buy2.video.b.VideoItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 播放点击事件
 */
@NBSInstrumented
public final class VideoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoController controller;

    VideoClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // onClickEventExit has to pair with the enter call on every path, so the early return for
        // a supported patch result also calls it.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20410, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (controller.active) {
            controller.videoView.showController();
        } else {
            controller.dispatchItem((VideoItem) null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
