/*
 * Keeps the owning CommentVideoFragment's controls and play icon in step with CommentVideoView
 * state changes. On PLAYING it calls hideControlsAfterFirstLoad and sets playIcon(true). Every
 * other state shows the controls, sets playIcon(false) and removes any pending hideControlsTask
 * from the handler, so the controls stay visible.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.buy2.comment.view.CommentVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoStateListener
    implements CommentVideoView.StateListener
{

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment fragment;

    VideoStateListener(CommentVideoFragment commentvideofragment)
    {
        fragment = commentvideofragment;
    }

    @Override
    public final void onStateChanged(CommentVideoView.PlayerState videostate)
    {
        // If a Robust patch is registered for onStateChanged, it replaces this whole body.
        if (!PatchProxy.proxy(new Object[] {
    videostate
}, this, patchRedirect, false, 9487, new Class[] {
    CommentVideoView.PlayerState.class
}, Void.TYPE).isSupported)
        {
            if (videostate == CommentVideoView.PlayerState.PLAYING)
            {
                CommentVideoFragment.hideControlsAfterFirstLoad(fragment);
                // videoView and handler are read from the fragment and may be null, so each use is
                // guarded and is skipped when the field is null.
                if (fragment.videoView != null)
                {
                    fragment.videoView.playIcon(true);
                    return;
                }
            } else
            {
                CommentVideoFragment.updateControlsVisible(fragment, true);
                if (fragment.videoView != null)
                {
                    fragment.videoView.playIcon(false);
                }
                if (fragment.handler != null)
                {
                    // Removing the queued task stops a hide that was posted earlier from running
                    // once the state is no longer PLAYING.
                    fragment.handler.removeCallbacks(fragment.hideControlsTask);
                    return;
                }
            }
        }
    }
}
