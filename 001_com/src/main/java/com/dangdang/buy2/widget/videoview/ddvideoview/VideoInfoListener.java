/*
 * Filters player info events and forwards only the video rendering start code to the view's
 * controller.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoInfoListener implements IMediaPlayer.OnInfoListener {
    //视频播放view
    final DDVideoView view;

    VideoInfoListener(DDVideoView view) {
        this.view = view;
    }

    //播放信息回调
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iMediaPlayer, Integer.valueOf(what),
                        Integer.valueOf(msg)}, this, changeRedirect, false, 23007, new Class[]{IMediaPlayer.class, int.class,
                        int.class}, Boolean.TYPE);

        if(proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        // Any other info code, such as a buffering code, never reaches the controller.
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (this.view.controller != null) {
                this.view.controller.onInfo(what);
            }
        }
        // True is returned for every code, including the codes that are not forwarded, so each
        // info event is reported back to the player as handled.
        return true;
    }

    public static ChangeQuickRedirect changeRedirect;
}
