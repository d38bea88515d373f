/*
 * When the player is prepared, this runs the view's onPlayerPrepared step, stores the media
 * duration in the view's duration field, and then runs afterPrepared.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放准备好的监听
 */
public final class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseVideoView videoView;

    VideoPreparedListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, patchRedirect, false, 2594, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseVideoView.onPlayerPrepared(this.videoView);
        // The duration is stored between the two steps, so afterPrepared can read the new value
        // while onPlayerPrepared sees the earlier one.
        this.videoView.duration = this.videoView.videoView.getDuration();
        if (this.videoView.controller != null) {
            PlaybackCallback unused = this.videoView.controller;
            Long.valueOf(this.videoView.duration);
        }
        BaseVideoView.afterPrepared(this.videoView);
    }
}
