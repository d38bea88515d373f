/*
 * When run, posts message 1 to the MagicVideoView's messageHandler. obtainMessage binds that
 * handler as target, so sendToTarget queues the message on the handler's thread, whatever thread
 * runs this.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoMessageRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVideoView videoView;

    VideoMessageRunnable(MagicVideoView magicVideoView) {
        this.videoView = magicVideoView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.videoView.messageHandler.obtainMessage(1).sendToTarget();
    }
}
