/*
 * When the player is prepared, marks the owning view as prepared, stores the player's duration in
 * the view, and starts playback through view.play.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PreparedListener implements IMediaPlayer.OnPreparedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseVideoView view;

    PreparedListener(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public final void onPrepared(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeQuickRedirect, false, 1616, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }

        // SeekBarListener ignores input until this flag is set, so dragging the bar before
        // preparation has no effect.
        view.prepared = true;
        view.duration = view.playerView.getDuration();
        if (view.controls != null) {
            OverlayCallback controls = view.controls;
            Long.valueOf(view.duration);
        }

        view.play();
    }
}
