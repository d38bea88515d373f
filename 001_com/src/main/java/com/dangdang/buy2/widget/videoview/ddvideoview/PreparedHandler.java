/*
 * Once the player is prepared, records the prepared state and video size on the play service and
 * applies any pending seek. It starts playback when targetState is 3, then sends the duration to
 * every registered callback through setTimestamp. It reads and writes playService fields shared
 * with the other handlers: playState, surfaceWidth, surfaceHeight, seekPosition and targetState.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * {@link IMediaPlayer.OnPreparedListener} 媒体播放器准备好监听器
 *
 */
public final class PreparedHandler implements IMediaPlayer.OnPreparedListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDVideoPlayService playService;

    PreparedHandler(DDVideoPlayService playService) {
        this.playService = playService;
    }

    @Override
    public final void onPrepared(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeRedirect, false, 22963, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        playService.playState = 2;
        playService.surfaceWidth = iMediaPlayer.getVideoWidth();
        playService.surfaceHeight = iMediaPlayer.getVideoHeight();

        // A pending seek is applied once: a seekPosition of 5000 makes the player seek to 5000 and
        // is then reset to 0, so a later prepare does not seek again; 0 means no seek.
        int seekToPosition = playService.seekPosition;
        DebugLog.debug("DDVideoPlayService", "onPreparedseekTo" + seekToPosition);
        if (seekToPosition != 0) {
            if (playService.mediaPlayer != null) {
                playService.mediaPlayer.seekTo(seekToPosition);
            }
            playService.seekPosition = 0;
        }
        // The surface is attached before start() so that playback renders into the surface held by
        // the service; the completion and error handlers move targetState off 3, which skips this
        // branch.
        if (playService.targetState == 3) {
            DebugLog.debug("DDVideoPlayService", "onPreparedStart");
            if (playService.mediaPlayer != null) {
                playService.mediaPlayer.setSurface(playService.surface);
            }
            playService.start();
        }

        try {
            int i = playService.callbacks.beginBroadcast();
            while (i > 0) {
                i--;
                try {
                    // When mediaPlayer is null no duration is sent, but the loop still visits
                    // every callback.
                    if (playService.mediaPlayer != null) {
                        //设置总进度
                        playService.callbacks.getBroadcastItem(i).setTimestamp(playService.mediaPlayer.getDuration());
                    }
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
