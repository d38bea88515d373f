/*
 * Handles the end of playback for a BaseVideoView. It runs the view's onPlayCompleted step first
 * and then sets the play state to STOP.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放完成结果监听
 */
public final class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseVideoView videoView;

    VideoCompletionListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, patchRedirect, false, 2592, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseVideoView.onPlayCompleted(this.videoView);
        // The state is set after onPlayCompleted, so that step still sees the state from before
        // completion.
        BaseVideoView.setPlayState(this.videoView, BaseVideoView.PlayState.STOP);
        if (this.videoView.controller != null) {
            PlaybackCallback unused = this.videoView.controller;
        }
    }
}
