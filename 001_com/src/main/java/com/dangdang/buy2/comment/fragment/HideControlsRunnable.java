/*
 * Runnable that, when run, calls CommentVideoFragment.attachVideoView for the fragment it was
 * given at construction.
 */
package com.dangdang.buy2.comment.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideControlsRunnable
    implements Runnable
{

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment fragment;

    HideControlsRunnable(CommentVideoFragment commentvideofragment)
    {
        fragment = commentvideofragment;
    }

    @Override
    public final void run()
    {
        // If a Robust patch covers run, isSupported is true and the patch runs instead, so this
        // attach call is skipped.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9486, new Class[0], Void.TYPE).isSupported)
        {
            CommentVideoFragment.attachVideoView(fragment);
            return;
        } else
        {
            return;
        }
    }
}
