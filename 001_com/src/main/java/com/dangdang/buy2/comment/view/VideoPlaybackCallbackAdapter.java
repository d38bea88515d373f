/*
 * Relays single and double taps, received through the CommentVideoView.TapCallback interface, to
 * the view's own callback field so an outside listener can react. When that field is null the tap
 * is dropped. A supported PatchProxy redirect replaces either relay.
 */
package com.dangdang.buy2.comment.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlaybackCallbackAdapter implements CommentVideoView.TapCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CommentVideoView videoView;

    VideoPlaybackCallbackAdapter(CommentVideoView commentVideoView) {
        videoView = commentVideoView;
    }

    @Override
    public final void onDoubleTap2() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView.callback != null) {
            videoView.callback.onDoubleTap2();
        }
    }

    @Override
    public final void onSingleTap() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView.callback != null) {
            videoView.callback.onSingleTap();
        }
    }
}
