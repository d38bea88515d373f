/*
 * A Runnable that calls releasePlayer on the given video view when it runs, so posting it to a
 * handler defers the release of the player.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedVideoTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVideoView videoView;

    DelayedVideoTask(MagicVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView.releasePlayer();
    }
}
