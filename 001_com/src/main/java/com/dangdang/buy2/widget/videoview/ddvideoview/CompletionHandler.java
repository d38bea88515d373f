/*
 * When playback ends, sets the play service's playState and targetState to 5 and calls play() on
 * every registered callback. Any callback whose remote call fails is unregistered.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * {@link IMediaPlayer.OnCompletionListener} 媒体播放器完成监听器
 *
 */
public final class CompletionHandler implements IMediaPlayer.OnCompletionListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDVideoPlayService playService;

    CompletionHandler(DDVideoPlayService playService) {
        this.playService = playService;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeRedirect, false, 22960, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        //状态相关
        playService.playState = 5;
        // Moving targetState off 3 means a later PreparedHandler.onPrepared, which starts only
        // when targetState is 3, will not restart playback.
        playService.targetState = 5;
        try {
            int i = playService.callbacks.beginBroadcast();
            // Counts down from the broadcast size to 0; an empty list skips the loop.
            while (i > 0) {
                i--;
                try {
                    playService.callbacks.getBroadcastItem(i).play();
                } catch (RemoteException e) {
                    playService.callbacks.unregister(playService.callbacks.getBroadcastItem(i));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after a caught exception, so every pass is closed.
            playService.finishBroadcast();
        }
    }
}
