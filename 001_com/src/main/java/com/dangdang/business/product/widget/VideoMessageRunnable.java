/*
 * Runnable that sends message code 1 to the video view's controlsHandler. obtainMessage binds the
 * message to that handler, so sendToTarget queues it there, and it is handled later on the
 * handler's own thread rather than inside run().
 */
package com.dangdang.business.product.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoMessageRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductDetailVideoView videoView;

    VideoMessageRunnable(ProductDetailVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2250, new Class[0], Void.TYPE).isSupported) {
            videoView.controlsHandler.obtainMessage(1).sendToTarget();
        }
    }
}
