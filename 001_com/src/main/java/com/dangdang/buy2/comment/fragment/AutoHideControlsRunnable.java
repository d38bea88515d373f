/*
 * Runnable for a CommentVideoFragment that, when run, hides that fragment's controls by calling
 * updateControlsVisible(fragment, false).
 */
package com.dangdang.buy2.comment.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AutoHideControlsRunnable
    implements Runnable
{

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment fragment;

    AutoHideControlsRunnable(CommentVideoFragment commentvideofragment)
    {
        fragment = commentvideofragment;
    }

    @Override
    public final void run()
    {
        // If a Robust patch is registered for run, isSupported is true and the patch runs in place
        // of this body.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9491, new Class[0], Void.TYPE).isSupported)
        {
            CommentVideoFragment.updateControlsVisible(fragment, false);
            return;
        } else
        {
            return;
        }
    }
}
