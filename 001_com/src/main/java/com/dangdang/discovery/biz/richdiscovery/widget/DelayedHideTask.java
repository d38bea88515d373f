/*
 * Runnable bound to one RichDetailVideoView that, when run, asks that view to pause playback
 * unless PatchProxy takes over the call.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedHideTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView video;

    DelayedHideTask(RichDetailVideoView videoView) {
        video = videoView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.video.pausePlayback();
    }
}
