/*
 * Runs when the player has finished preparing: it records state 2 and the video size on the
 * service, applies a seek requested before preparation, starts playback when the target state is
 * 3, and finally tells every callback the duration. The seek precedes the start, and both precede
 * the broadcast.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PreparedListener implements IMediaPlayer.OnPreparedListener {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoPlayService service;

    PreparedListener(DDVideoPlayService mplayerservice) {
        this.service = mplayerservice;
    }

    /**
     * 回调音频load完毕会调用的Listener
     */
    @Override
    public final void onPrepared(IMediaPlayer mediaPlayer) {
        if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, patchRedirect, false, 27128,
                new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so the later steps and the callbacks see the prepared size.
        service.currentState = 2;
        service.videoWidth = mediaPlayer.getVideoWidth();
        service.videoHeight = mediaPlayer.getVideoHeight();

        int seekPosition = service.seekWhenPrepared;
        AppLogger.debug("DDVideoPlayService", "onPrepared" + "seekTo" + String.valueOf(seekPosition));
        // 0 means no pending seek; a pending 15000, for example, is passed to seekTo and
        // resetSeekPosition is then called, even if mediaPlayer is null.
        if (seekPosition != 0) {
            if (service.mediaPlayer != null) {
                service.mediaPlayer.seekTo(seekPosition);
            }
            service.resetSeekPosition();
        }
        if (service.targetState == 3) {
            AppLogger.debug("DDVideoPlayService", "onPrepared" + "Start");
            if (service.mediaPlayer != null) {
                service.mediaPlayer.setSurface(service.surface);
            }
            service.startPlayback();
        }
        try {
            int j = service.callbackList.beginBroadcast();
            while (j > 0) {
                j--;
                try {
                    // The null check sits inside the loop: with no player, no callback gets
                    // onPrepared, yet the broadcast is still begun and closed.
                    if (service.mediaPlayer != null)
                        service.callbackList.getBroadcastItem(j).onPrepared(service.mediaPlayer.getDuration());
                } catch (RemoteException e) {
                    service.callbackList
                            .unregister(service.callbackList.getBroadcastItem(j));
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
