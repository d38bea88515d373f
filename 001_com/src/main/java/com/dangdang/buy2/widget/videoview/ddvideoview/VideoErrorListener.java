/*
 * Passes player errors, with their what and extra codes, to the video view's controller when one
 * exists.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoErrorListener implements IMediaPlayer.OnErrorListener {
    //视频播放view
    final DDVideoView view;

    VideoErrorListener(DDVideoView view) {
        this.view = view;
    }

    //视频播放错误的回调
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iMediaPlayer, Integer.valueOf(what),
                Integer.valueOf(msg)}, this, changeRedirect, false, 23009, new Class[]{IMediaPlayer.class,
                int.class, int.class}, Boolean.TYPE);

        // When the redirect handles the call, its result is returned in place of the body.
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            if (this.view.controller != null) {
                this.view.controller.onError(what, msg);
            }
            // False is returned even after the controller is notified, so the listener never
            // reports the error as handled to the player.
            return false;
        }
    }
    public static ChangeQuickRedirect changeRedirect;
}
