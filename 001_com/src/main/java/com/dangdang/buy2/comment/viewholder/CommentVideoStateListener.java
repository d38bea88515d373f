/*
 * Keeps a comment video muted: on every player state change it calls setMuted(true) on
 * holder.videoView, whatever the new state is.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.view.CommentVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentVideoStateListener implements CommentVideoView.StateListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoVH holder;

    CommentVideoStateListener(CommentVideoVH commentVideoVH) {
        this.holder = commentVideoVH;
    }

    @Override
    public final void onStateChanged(CommentVideoView.PlayerState state) {
        // The state argument is passed only to the proxy; no branch depends on it, and a null
        // videoView skips the call.
        if (!PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 11422, new Class[]{CommentVideoView.PlayerState.class}, Void.TYPE).isSupported && this.holder.videoView != null) {
            this.holder.videoView.setMuted(true);
        }
    }
}
