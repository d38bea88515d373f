/*
 * Listens for the image load that bindData starts for the fragment's videoImage. On completion it
 * logs whether videoImage is currently visible; start, failure and cancellation do nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageCallback implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose videoImage visibility the completion log reads.
     */
    final VideoNewDetailFragment owner;

    ImageCallback(VideoNewDetailFragment video) {
        this.owner = video;
    }

    public void onLoadStarted() {
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
        // Returns before logging when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 32304, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug("VideoNewDetailFragment===onLoadCompleted", "videoImage.getVisibility" + (owner.videoImage.getVisibility() == View.VISIBLE));
    }

    @Override
    public void onLoadFailed() {
    }

    public void onLoadCancelled() {
    }
}
