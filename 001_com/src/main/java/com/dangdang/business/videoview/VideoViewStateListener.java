/*
 * Listens for video state changes on behalf of a BaseVideoView. If a patch takes over, it returns
 * at once, and otherwise it looks at the view's controller, which may be null.
 */
package com.dangdang.business.videoview;

import com.dangdang.buy2.widget.videoview.ijkplayer.IjkPlayerListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 播放器回调监听
 */
public final class VideoViewStateListener implements IjkPlayerListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseVideoView videoView;

    VideoViewStateListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onVideoStateChanged() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.videoView.controller != null) {
            PlaybackCallback unused = this.videoView.controller;
        }
    }
}
