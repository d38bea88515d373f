/*
 * Animator listener that, when the animation it listens to ends, starts its stored ObjectAnimator
 * again with a 100 ms duration; the cancel, repeat and start callbacks do nothing.
 */
package com.dangdang.buy2.silver.vh;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SilverAnimatorLoopListener implements Animator.AnimatorListener {

    public static ChangeQuickRedirect patchRedirect;

    final ObjectAnimator animator;

    SilverAnimatorLoopListener(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 20206, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // setDuration returns the same ObjectAnimator, so the chained start runs it at 100 ms, and
        // that duration stays set for later runs.
        this.animator.setDuration(100L).start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
