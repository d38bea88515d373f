/*
 * Runnable that passes one of the video view's two seek bars to RichDetailVideoView.access$10800.
 * It picks the bar by the view's fullscreen flag as it is when the task runs, not when it was
 * created.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedVisibilityTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView video;

    DelayedVisibilityTask(RichDetailVideoView videoView) {
        video = videoView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fullscreen passes seekBarSmall and anything else passes seekBarLarge; the early return
        // keeps each run to a single call.
        if (this.video.fullscreen) {
            RichDetailVideoView.access$10800(this.video, this.video.seekBarSmall);
            return;
        }
        RichDetailVideoView.access$10800(this.video, this.video.seekBarLarge);
    }
}
