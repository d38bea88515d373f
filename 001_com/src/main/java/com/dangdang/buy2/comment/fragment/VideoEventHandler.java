/*
 * Tap callback for a CommentVideoView that forwards gestures to the owning CommentVideoFragment. A
 * single tap calls showControlsTemporarily. A double tap first calls toggleFollow and then calls
 * showControlsTemporarily in the same way.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.buy2.comment.view.CommentVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoEventHandler
    implements CommentVideoView.TapCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment fragment;

    VideoEventHandler(CommentVideoFragment commentvideofragment)
    {
        fragment = commentvideofragment;
    }

    @Override
    public final void onDoubleTap2()
    {
        // Each method first asks Robust whether a patch replaces it. The forwarding runs only when
        // isSupported is false.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9488, new Class[0], Void.TYPE).isSupported)
        {
            fragment.toggleFollow();
            CommentVideoFragment.showControlsTemporarily(fragment);
            return;
        } else
        {
            return;
        }
    }

    @Override
    public final void onSingleTap()
    {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9489, new Class[0], Void.TYPE).isSupported)
        {
            // A single tap only calls showControlsTemporarily and leaves the follow state
            // unchanged.
            CommentVideoFragment.showControlsTemporarily(fragment);
            return;
        } else
        {
            return;
        }
    }
}
