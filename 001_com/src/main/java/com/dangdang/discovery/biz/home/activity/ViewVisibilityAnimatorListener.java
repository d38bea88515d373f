/*
 * Ties the visibility of the activity's popupShadowView to an animation's lifetime: shown while it
 * runs, removed from layout once it ends.
 */
package com.dangdang.discovery.biz.home.activity;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * One instance can serve several animators; each start shows the shadow and each end hides it
 * again.
 */
public final class ViewVisibilityAnimatorListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewDiscoveryActivity activity;

    ViewVisibilityAnimatorListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling an animator still delivers onAnimationEnd on this platform, so the shadow is
     * hidden there and this method needs no work.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 31052, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shown as the animation begins, so the shadow is drawn while the popup is moving.
        this.activity.popupShadowView.setVisibility(0);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 31053, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // GONE once finished, so the shadow takes no layout space and no longer covers the screen.
        this.activity.popupShadowView.setVisibility(8);
    }
}
