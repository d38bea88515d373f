/*
 * Logs every info code the player reports. Only when the code is 3 does it broadcast seekTo(3) to
 * every registered callback, unregistering callbacks whose remote call throws. It returns false
 * for every code.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * {@link IMediaPlayer.OnInfoListener} 媒体播放器消息监听器
 *
 */
public final class InfoHandler implements IMediaPlayer.OnInfoListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDVideoPlayService playService;

    InfoHandler(DDVideoPlayService playService) {
        this.playService = playService;
    }

    @Override
    public final boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMediaPlayer, new Integer(what), new Integer(extra)}, this, changeRedirect, false, 22962, new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        DebugLog.debug("---------->onInfo", String.valueOf(what));
        // Other codes are only logged and reach no callback; the finally block is inside this
        // branch, so finishBroadcast runs only when beginBroadcast did.
        if (what == 3) {
            try {
                int i = playService.callbacks.beginBroadcast();
                while (i > 0) {
                    i--;
                    try {
                        // The argument is what itself, so callbacks always receive 3 here.
                        playService.callbacks.getBroadcastItem(i).seekTo(what);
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
        }
        // Returns false for every code, including 3.
        return false;
    }
}
