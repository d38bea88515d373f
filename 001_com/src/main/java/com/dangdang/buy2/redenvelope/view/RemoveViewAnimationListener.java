/*
 * Removes the static open image once its fade-and-scale animation ends. Removal is posted to the
 * parent's message queue through RemoveViewRunnable, so the view is detached after this animation
 * callback has returned rather than inside it.
 */
package com.dangdang.buy2.redenvelope.view;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemoveViewAnimationListener implements Animation.AnimationListener {

    final RedEnvelopeView view;
    final ViewGroup parent;

    final ImageView image;

    RemoveViewAnimationListener(RedEnvelopeView view, ViewGroup parent, ImageView image) {
        this.view = view;
        this.parent = parent;
        this.image = image;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 18768, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        parent.post(new RemoveViewRunnable(this));
    }

    /**
     * The start and repeat events need no action; only the end triggers removal.
     */
    @Override
    public final void onAnimationStart(Animation animation) {}
    @Override
    public final void onAnimationRepeat(Animation animation) {}

    public static ChangeQuickRedirect patchRedirect;
}
