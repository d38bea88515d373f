/*
 * A Runnable that, when run, releases the player of the VideoView it was built with, unless a
 * patch handles run first; it holds no state of its own besides that view.
 */
package com.dangdang.buy2.video.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideControllerRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoView videoView;

    HideControllerRunnable(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.videoView.releasePlayer();
    }
}
