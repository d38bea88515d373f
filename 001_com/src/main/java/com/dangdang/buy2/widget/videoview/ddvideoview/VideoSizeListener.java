/*
 * Keeps the service's stored video width and height in step with the player and passes the new
 * size and sample aspect ratio to every registered callback.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoPlayService service;

    VideoSizeListener(DDVideoPlayService mplayerservice) {
        this.service = mplayerservice;
    }

    /**
     * 视频大小变化会回调的Listener
     */
    @Override
    @RequiresApi(api = 17)
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer, new Integer(width), new Integer(height),
                        new Integer(sarNum), new Integer(sarDen)}, this, patchRedirect, false, 27126,
                new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer
                        .TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The size is read back from the player, not taken from the width and height arguments;
        // sarNum and sarDen are likewise fetched again below instead of using the arguments.
        service.videoWidth = iMediaPlayer.getVideoWidth();
        service.videoHeight = iMediaPlayer.getVideoHeight();
        try {
            int index = service.callbackList.beginBroadcast();
            while (index > 0) {
                index--;
                try {
                    // Each callback receives fresh getter values; if the player reports 1920 by
                    // 1080 with a ratio of 1/1, every callback gets (1920, 1080, 1, 1).
                    service.callbackList.getBroadcastItem(index).onVideoSizeChanged(iMediaPlayer
                            .getVideoWidth(), iMediaPlayer.getVideoHeight(), iMediaPlayer
                            .getVideoSarNum(), iMediaPlayer.getVideoSarDen());
                } catch (RemoteException e) {
                    service.callbackList
                            .unregister(service.callbackList.getBroadcastItem(index));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the broadcast even when a callback or a getter throws.
            service.finishBroadcast();
        }
    }
}
