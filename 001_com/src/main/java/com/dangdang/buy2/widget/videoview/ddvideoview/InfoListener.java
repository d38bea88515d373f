/*
 * Logs each info event from the player and forwards only event code 3 to the registered callbacks,
 * dropping all other codes after logging. The body always returns false.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class InfoListener implements IMediaPlayer.OnInfoListener {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoPlayService service;

    InfoListener(DDVideoPlayService mplayerservice) {
        this.service = mplayerservice;
    }

    /**
     * 音频播放信息变化的时候回调的Listener
     */
    @Override
    public final boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // When the patch redirect takes over, its Boolean result is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMediaPlayer, new Integer(what),
                        new Integer(extra)}, this,
                patchRedirect, false, 27127,
                new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Logging happens before the filter, so every code appears in the debug log.
        AppLogger.debug("---------->onInfo", String.valueOf(what));
        // The unbraced if covers the whole try/catch/finally below, so for any other code no
        // broadcast is begun and finishBroadcast is not called either.
        if (what == 3)
            // 视频开始渲染
            try {
                int k = service.callbackList.beginBroadcast();
                while (k > 0) {
                    k--;
                    try {
                        // Only what is forwarded; extra is not passed on.
                        service.callbackList.getBroadcastItem(k).onInfo(what);
                    } catch (RemoteException e) {
                        service.callbackList
                                .unregister(service.callbackList.getBroadcastItem(k));
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                service.finishBroadcast();
            }
        return false;
    }
}
