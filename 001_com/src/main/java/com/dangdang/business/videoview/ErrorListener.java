/*
 * Handles player errors by posting the owning BaseVideoView's hide task on that view's handler
 * with a 300 ms delay. It shares the view's handler and hideTask fields with HidePlayerTask, which
 * clears pending posts of that task when it runs.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class ErrorListener implements IMediaPlayer.OnErrorListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseVideoView view;

    ErrorListener(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMediaPlayer, what, extra}, this, changeQuickRedirect, false, 1615, new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        view.handler.postDelayed(view.hideTask, 300);
        if (view.controls != null) {
            OverlayCallback controls = view.controls;
        }
        // Returning false tells the player that this listener did not consume the error.
        return false;
    }
}
