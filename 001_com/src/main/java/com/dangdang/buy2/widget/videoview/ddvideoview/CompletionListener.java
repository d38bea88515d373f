/*
 * On playback completion, sets the service's current and target state to 5 and then notifies every
 * registered callback through the same downward broadcast loop as the other player listeners.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CompletionListener implements IMediaPlayer.OnCompletionListener {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoPlayService service;

    CompletionListener(DDVideoPlayService mplayerservice) {
        this.service = mplayerservice;
    }

    /**
     * 回调音频播放完毕会调用的Listener 我们将状态设置为播放完毕状态 同样需要回调 onCompletion 方法。
     */
    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, patchRedirect, false, 27125,
                new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both states change before the broadcast, so the service already holds 5 when any
        // callback runs, even if notifying fails.
        service.currentState = 5;
        service.targetState = 5;
        try {
            int j = service.callbackList.beginBroadcast();
            while (j > 0) {
                j--;
                try {
                    // onCompletion takes no arguments; a callback that throws RemoteException is
                    // unregistered and skipped.
                    service.callbackList.getBroadcastItem(j).onCompletion();
                } catch (RemoteException e) {
                    service.callbackList
                            .unregister(service.callbackList.getBroadcastItem(j));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the broadcast is closed on every exit.
            service.finishBroadcast();
        }
    }
}
