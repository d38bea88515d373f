/*
 * Same behaviour as the loop listener: when the observed animation ends, the stored ObjectAnimator
 * is restarted with its duration set to 100 ms, and cancel, repeat and start are ignored.
 */
package com.dangdang.buy2.silver.vh;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SilverAnimatorReplayListener implements Animator.AnimatorListener {

    public static ChangeQuickRedirect patchRedirect;

    final ObjectAnimator animator;

    SilverAnimatorReplayListener(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A patch that handles the end event stops the restart, so the stored animator is not run
        // again from here.
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 20203, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        this.animator.setDuration(100L).start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
