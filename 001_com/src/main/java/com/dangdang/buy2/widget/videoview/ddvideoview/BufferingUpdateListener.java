/*
 * Relays the player's buffering percentage to each callback registered on the play service; the
 * service owns the callback list and closes each broadcast through its own finishBroadcast.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoPlayService service;

    BufferingUpdateListener(DDVideoPlayService mplayerservice) {
        this.service = mplayerservice;
    }

    /**
     * 音频视频缓存变化的时候会回调的函数
     */
    @Override
    public final void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        // When the patch redirect takes over this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{iMediaPlayer, new Integer(percent)}, this, patchRedirect, false,
                27123, new Class[]{IMediaPlayer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Indexes run from the count returned by beginBroadcast down to 0, so three callbacks
            // are called as items 2, 1, 0; a RemoteException unregisters that callback and the
            // loop continues.
            int j = service.callbackList.beginBroadcast();
            while (j > 0) {
                j--;
                try {
                    service.callbackList.getBroadcastItem(j).onBufferingUpdate(percent);
                } catch (RemoteException e) {
                    service.callbackList
                            .unregister(service.callbackList.getBroadcastItem(j));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the broadcast is closed even if a callback throws.
            service.finishBroadcast();
        }
    }
}
