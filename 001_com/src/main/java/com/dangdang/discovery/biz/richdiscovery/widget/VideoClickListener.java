/*
 * Click handler for a RichDetailVideoView. It starts playback preparation only when the clicked
 * view has the playButton id; a click on any other view it is attached to does nothing. Every
 * click still passes through the NBSActionInstrumentation enter and exit calls.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.view.View;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VideoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView video;

    VideoClickListener(RichDetailVideoView videoView) {
        video = videoView;

    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28443, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The test uses the clicked view's id, not a stored view reference, so any view carrying
        // the playButton id triggers preparePlayback.
        if (view.getId() == DiscoveryResources.IdRes2.playButton) {
            this.video.preparePlayback();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
