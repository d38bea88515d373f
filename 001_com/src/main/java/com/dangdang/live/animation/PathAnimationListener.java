/*
 * Ties one floating item's animation to its animator. Start and end move the shared runningCount
 * up and down, and the end also schedules the item's removal from its parent. RemoveViewTask reads
 * the parent and view fields held here to do that removal.
 */
package com.dangdang.live.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PathAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final FloatingItemAnimator owner;
    final ViewGroup parent;
    final View view;

    PathAnimationListener(FloatingItemAnimator floatingItemAnimator, ViewGroup viewGroup, View view) {
        this.owner = floatingItemAnimator;
        this.parent = viewGroup;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, 30503, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{animation}, this, patchRedirect, false, 30503, new Class[]{Animation.class}, Void.TYPE);
            return;
        }
        // Removal is posted to the main looper so it runs after this callback returns instead of
        // inside it, while the count drops right away.
        this.owner.mainHandler.post(new RemoveViewTask(this));
        this.owner.runningCount.decrementAndGet();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, 30504, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{animation}, this, patchRedirect, false, 30504, new Class[]{Animation.class}, Void.TYPE);
        } else {
            // The count rises at animation start, not when the view is added, so items that have
            // not begun yet do not raise new paths.
            this.owner.runningCount.incrementAndGet();
        }
    }
}
