/*
 * Delayed release step. resetVideo posts it 300 ms after pausing at 0, and playVideo, pauseVideo
 * and releaseVideo cancel it. When it runs, it calls releaseVideo.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReleaseRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView detailView;

    ReleaseRunnable(RichDetailVideoView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        detailView.releaseVideo();
    }
}
