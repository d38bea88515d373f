/*
 * On seek completion, restarts the service's player and then reports the completed seek to every
 * registered callback.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoPlayService service;

    SeekCompleteListener(DDVideoPlayService service) {
        this.service = service;
    }

    @Override
    @RequiresApi(api = 17)
    public final void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, patchRedirect, false, 27122,
                new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // start is called after every completed seek, whatever the player was doing before, and
        // before any callback is told.
        if (service.mediaPlayer != null)
            service.mediaPlayer.start();
        try {
            // Same downward broadcast loop: a callback throwing RemoteException is unregistered,
            // and finishBroadcast runs in finally.
            int i = service.callbackList.beginBroadcast();
            while (i > 0) {
                i--;
                try {
                    service.callbackList.getBroadcastItem(i).onSeekComplete();
                } catch (RemoteException e) {
                    service.callbackList
                            .unregister(service.callbackList.getBroadcastItem(i));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            service.finishBroadcast();
        }
    }
}
