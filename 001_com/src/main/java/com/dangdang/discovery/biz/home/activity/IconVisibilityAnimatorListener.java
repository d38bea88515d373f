/*
 * Ties the visibility of the activity's messageTv to an animation's lifetime: shown when it
 * starts, removed from layout when it ends.
 */
package com.dangdang.discovery.biz.home.activity;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The same instance can be attached to several animators; each start and end flips the view again.
 */
public final class IconVisibilityAnimatorListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;
  final NewDiscoveryActivity activity;

    IconVisibilityAnimatorListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    /**
     * A cancelled animator still receives onAnimationEnd from the platform, so the view is hidden
     * there and this callback needs no work.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 31054, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // VISIBLE as the animation starts, so the animated view can be seen while it moves.
        this.activity.messageTv.setVisibility(0);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 31055, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // GONE after the animation, so the view no longer takes layout space.
        this.activity.messageTv.setVisibility(8);
    }
}
