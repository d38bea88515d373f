/*
 * When the player finishes preparing, reports the video's duration to the controller if one is
 * set, and then starts playback.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    //视频播放view
    final DDVideoView view;

    VideoPreparedListener(DDVideoView view) {
        this.view = view;
    }

    //播放器准备好的回调
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeRedirect, false, 23010, new Class[]{IMediaPlayer.class},
                Void.TYPE).isSupported) {
            return;
        }

        if (this.view.controller != null) {
            this.view.controller.onPrepared((long) this.view.videoView.getDuration());
        }

        // Playback starts whether or not a controller is attached, so a prepared video plays even
        // when nothing receives its duration.
        this.view.videoView.start();
    }
    public static ChangeQuickRedirect changeRedirect;
}
