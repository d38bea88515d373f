/*
 * When the player reports completion, zeroes the owning BaseVideoView's position and sets its
 * state to STOP. It writes the view's package-visible fields directly, so it must stay in that
 * view's package.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CompletionListener implements IMediaPlayer.OnCompletionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseVideoView view;

    CompletionListener(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeQuickRedirect, false, 1614, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }

        view.position = 0;
        view.setState(BaseVideoView.PlayState.STOP);
        if (view.controls != null) {
            OverlayCallback controls = view.controls;
        }
    }
}
