/*
 * Runnable posted by DDVideoManager.onVideoSizeChanged. It carries the reported width and height
 * along with sarNum and sarDen, and applies them to the inner video view when run. It is skipped
 * if the context is unusable or no inner view exists.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoSizeChangeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDVideoManager manager;
    final int videoWidth;
    final int videoHeight;
    final int sarNum;
    final int sarDen;
    VideoSizeChangeTask(DDVideoManager manager,int videoWidth,int videoHeight,int sarNum,int sarDen){
        this.manager = manager;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The state is rechecked at run time, because the view or context may change after the
        // task was posted.
        if (!manager.checkContext()) {
            return;
        }
        if (manager.checkVideoPlayer()) {
            manager.videoView.getVideoView().setVideoSize(videoWidth, videoHeight,sarNum,sarDen);
        }
    }

}
