/*
 * Finishes a tab-indicator animation for an AgileFollowVH. When the animator ends, it reports an
 * idle scroll state to the holder's magic indicator and then runs the holder's own end handling.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileFollowVH holder;

    AnimatorEndListener(AgileFollowVH vh) {
        this.holder = vh;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // If a Robust patch is installed and handles this call, the patched code replaces the
        // whole body.
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 7756, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        this.holder.magicIndicator.onPageScrollStateChanged(0);
        this.holder.onIndicatorAnimationEnd();
    }
}
