/*
 * On a player error, sets the play service's playState and targetState to -1, forwards the error's
 * what and extra codes to every registered callback through setSize, and returns false. Callbacks
 * whose remote call fails are unregistered, and the pass is closed through
 * playService.finishBroadcast in finally.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * {@link IMediaPlayer.OnErrorListener} 媒体播放器错误监听器
 *
 */
public final class ErrorHandler implements IMediaPlayer.OnErrorListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDVideoPlayService playService;

    ErrorHandler(DDVideoPlayService playService) {
        this.playService = playService;
    }

    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMediaPlayer, new Integer(what), new Integer(extra)}, this, changeRedirect, false, 22959, new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        playService.playState = -1;
        // With targetState at -1, a later PreparedHandler.onPrepared, which starts only when
        // targetState is 3, will not start playback.
        playService.targetState = -1;
        try {
            int i = playService.callbacks.beginBroadcast();
            while (i > 0) {
                i--;
                try {
                    // Example: onError(player, 100, 7) reaches each callback as setSize(100, 7).
                    playService.callbacks.getBroadcastItem(i).setSize(what, extra);
                } catch (RemoteException e) {
                    playService.callbacks.unregister(playService.callbacks.getBroadcastItem(i));
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            playService.finishBroadcast();
        }
        // False tells the player that the error was not handled here.
        return false;
    }
}
