/*
 * Runnable that, when run, asks the video view to release its player, holding nothing but the
 * reference to that view.
 */
package com.dangdang.business.product.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoHideRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductDetailVideoView videoView;

    VideoHideRunnable(ProductDetailVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2247, new Class[0], Void.TYPE).isSupported) {
            videoView.releasePlayer();
        }
    }
}
