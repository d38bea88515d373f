/*
 * Forwards the player's completion event to the video view's controller if one is set; with no
 * controller the event is ignored. The controller is read on each call, so a controller set after
 * this listener is created still receives the event.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    //视频播放view
    final DDVideoView view;

    VideoCompletionListener(DDVideoView view) {
        this.view = view;
    }

    //视频播放完成的回调
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeRedirect, false, 23008,
                new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }

        if (this.view.controller != null) {
            this.view.controller.onCompletion();
        }

    }
    public static ChangeQuickRedirect changeRedirect;
}
