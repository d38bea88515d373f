/*
 * After a seek finishes, restarts the play service's media player and then calls pause() on every
 * registered callback, unregistering those whose remote call throws. The player call comes before
 * the broadcast and is skipped when mediaPlayer is null.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.Build;
import android.os.RemoteException;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * {@link IMediaPlayer.OnSeekCompleteListener} 媒体播放器定位完成监听器
 *
 */
public final class SeekCompleteHandler implements IMediaPlayer.OnSeekCompleteListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDVideoPlayService playService;

    SeekCompleteHandler(DDVideoPlayService playService) {
        this.playService = playService;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeRedirect, false, 22957, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        //重新开始
        if (playService.mediaPlayer != null) {
            // Called whether or not the player was playing before the seek.
            playService.mediaPlayer.start();
        }
        try {
            // Counts down from the broadcast size; finishBroadcast runs in finally even after a
            // caught exception.
            int i = playService.callbacks.beginBroadcast();
            while (i > 0) {
                i--;
                try {
                    playService.callbacks.getBroadcastItem(i).pause();
                } catch (RemoteException e) {
                    playService.callbacks.unregister(playService.callbacks.getBroadcastItem(i));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            playService.finishBroadcast();
        }
    }
}
