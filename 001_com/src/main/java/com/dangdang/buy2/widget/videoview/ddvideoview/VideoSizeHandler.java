/*
 * When the video size changes, stores the player's width and height on the play service. It then
 * broadcasts width, height and the sample aspect ratio numerator and denominator to every
 * registered callback through setDisplayRect. The values are read back from the player rather than
 * taken from the w, h, sarnum and sardem arguments, and callbacks that throw RemoteException are
 * unregistered.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.Build;
import android.os.RemoteException;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * {@link IMediaPlayer.OnVideoSizeChangedListener} 媒体播放器视频大小变化监听器
 *
 */
public final class VideoSizeHandler implements IMediaPlayer.OnVideoSizeChangedListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDVideoPlayService playService;

    VideoSizeHandler(DDVideoPlayService playService) {
        this.playService = playService;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int w, int h, int sarnum, int sardem) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer, new Integer(w), new Integer(h), new Integer(sarnum), new Integer(sardem)}, this, changeRedirect, false, 22961, new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // These are the same fields that PreparedHandler fills on prepare, so they hold the latest
        // size.
        playService.surfaceWidth = iMediaPlayer.getVideoWidth();
        playService.surfaceHeight = iMediaPlayer.getVideoHeight();
        try {
            int i = playService.callbacks.beginBroadcast();
            while (i > 0) {
                i--;
                try {
                    // Example: a 1280x720 video with a 1:1 sample ratio reaches each callback as
                    // setDisplayRect(1280, 720, 1, 1).
                    playService.callbacks.getBroadcastItem(i).setDisplayRect(iMediaPlayer.getVideoWidth(), iMediaPlayer.getVideoHeight(), iMediaPlayer.getVideoSarNum(), iMediaPlayer.getVideoSarDen());
                } catch (RemoteException e) {
                    playService.callbacks.unregister(playService.callbacks.getBroadcastItem(i));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ends the broadcast even after a caught exception.
            playService.finishBroadcast();
        }
    }
}
