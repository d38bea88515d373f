/*
 * Runs on the parent's message queue after the fallback open animation ends. It hides the image
 * and removes it from the parent, taking both from the owning RemoveViewAnimationListener.
 */
package com.dangdang.buy2.redenvelope.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemoveViewRunnable implements Runnable {

    final RemoveViewAnimationListener owner;

    RemoveViewRunnable(RemoveViewAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        owner.image.setVisibility(View.GONE);
        owner.parent.removeView(owner.image);
    }

    public static ChangeQuickRedirect patchRedirect;
}
