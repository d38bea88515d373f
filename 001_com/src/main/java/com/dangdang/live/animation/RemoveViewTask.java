/*
 * Detaches a finished floating item from its parent, using the view and parent held by the
 * listener that posted it to the main-thread handler.
 */
package com.dangdang.live.animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemoveViewTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PathAnimationListener listener;

    RemoveViewTask(PathAnimationListener pathAnimationListener) {
        this.listener = pathAnimationListener;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30505, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 30505, new Class[0], Void.TYPE);
        } else {
            this.listener.parent.removeView(this.listener.view);
        }
    }
}
