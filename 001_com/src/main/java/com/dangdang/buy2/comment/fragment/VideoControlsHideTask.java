/*
 * A Runnable that hides the controls of CommentVideoFragment by calling setControlsShown(false)
 * each time it runs, unless a patch handles the call.
 */
package com.dangdang.buy2.comment.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoControlsHideTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The task holds this fragment, so a posted but not yet run task keeps the fragment reachable.
     */
    final CommentVideoFragment videoFragment;

    VideoControlsHideTask(CommentVideoFragment commentVideoFragment) {
        this.videoFragment = commentVideoFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11113, new Class[0], Void.TYPE).isSupported) {
            this.videoFragment.setControlsShown(false);
        }
    }
}
