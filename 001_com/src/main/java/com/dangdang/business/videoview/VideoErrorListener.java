/*
 * Reacts to a player error by posting the view's progressTask to its handler with a 300 ms delay,
 * and returns false to say the error was not consumed here.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放错误监听
 */
public final class VideoErrorListener implements IMediaPlayer.OnErrorListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseVideoView videoView;

    VideoErrorListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int i, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMediaPlayer, Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 2593, new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            // A patch may supply the boolean result, which is unboxed and returned in place of the
            // body.
            return ((Boolean) result.result).booleanValue();
        }
        // The delay is in milliseconds, and postDelayed returns at once; progressTask later runs
        // on the handler's thread.
        this.videoView.handler.postDelayed(this.videoView.progressTask, 300);
        if (this.videoView.controller != null) {
            PlaybackCallback unused = this.videoView.controller;
        }
        return false;
    }
}
