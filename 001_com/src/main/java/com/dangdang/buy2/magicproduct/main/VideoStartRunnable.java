/*
 * A deferred call that asks the captured MagicVideoView to resume through resumeIfReady, leaving
 * the readiness check to the view. It keeps both the view and the activity reference until it runs
 * or is discarded.
 */
package com.dangdang.buy2.magicproduct.main;

import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoStartRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;
    final MagicVideoView videoView;

    VideoStartRunnable(MagicProductActivity magicProductActivity, MagicVideoView magicVideoView) {
        this.activity = magicProductActivity;
        this.videoView = magicVideoView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16004, new Class[0], Void.TYPE).isSupported) {
            this.videoView.resumeIfReady();
        }
    }
}
