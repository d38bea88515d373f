/*
 * Passes the player's buffering percentage from the play service to every registered callback,
 * through each callback's setVolume. It reads playService.callbacks and ends each pass with
 * playService.finishBroadcast.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * {@link IMediaPlayer.OnBufferingUpdateListener} 媒体播放器缓冲监听器
 *
 */
public final class BufferingUpdateHandler implements IMediaPlayer.OnBufferingUpdateListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDVideoPlayService playService;

    BufferingUpdateHandler(DDVideoPlayService playService) {
        this.playService = playService;
    }

    @Override
    public final void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer, new Integer(percent)}, this, changeRedirect, false, 22958, new Class[]{IMediaPlayer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The loop counts down from the broadcast size, so a size of 3 visits items 2, 1 and
            // 0, and a size of 0 sends nothing.
            int i = playService.callbacks.beginBroadcast();
            while (i > 0) {
                i--;
                try {
                    //设置当前进度
                    playService.callbacks.getBroadcastItem(i).setVolume(percent);
                } catch (RemoteException e) {
                    // A callback whose remote call throws is unregistered, and the loop goes on
                    // with the rest.
                    playService.callbacks.unregister(playService.callbacks.getBroadcastItem(i));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the broadcast is ended even after a caught exception.
            playService.finishBroadcast();
        }
    }
}
