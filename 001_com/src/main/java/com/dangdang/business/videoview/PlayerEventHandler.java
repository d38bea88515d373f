/*
 * Receives player events for a BaseVideoView. Apart from the patch hook, its handler only reads
 * the view's controls field and changes nothing on the view or the player.
 */
package com.dangdang.business.videoview;

import com.dangdang.buy2.widget.videoview.ijkplayer.VideoPlayerListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlayerEventHandler implements VideoPlayerListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseVideoView view;

    PlayerEventHandler(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public final void onPlayerEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1611, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (view.controls != null) {
            OverlayCallback controls = view.controls;
        }
    }
}
