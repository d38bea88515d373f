/*
 * Handles a player error by setting the service's current and target state to -1 and forwarding
 * the what and extra codes to every registered callback. Unless the patch redirect supplies the
 * result, it returns false.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class ErrorListener implements IMediaPlayer.OnErrorListener {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoPlayService service;

    ErrorListener(DDVideoPlayService mplayerservice) {
        this.service = mplayerservice;
    }

    /**
     * 如果出错会回调的Listener 我们将状态设置为错误状态 同样需要回调 onError 方法。
     */
    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The proxy is asked for a Boolean, and when it takes over, its boxed result becomes the
        // return value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMediaPlayer, new Integer(what),
                        new Integer(extra)}, this,
                patchRedirect, false, 27124,
                new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // States are set before broadcasting, so the service reads -1 while callbacks run.
        service.currentState = -1;
        service.targetState = -1;
        try {
            int k = service.callbackList.beginBroadcast();
            while (k > 0) {
                k--;
                try {
                    // Both codes are passed through unchanged; a callback throwing RemoteException
                    // is unregistered.
                    service.callbackList.getBroadcastItem(k).onError(what, extra);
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
