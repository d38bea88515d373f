/*
 * Runs the second half of a flip when the first animator ends: it hides the first view, starts the
 * stored animator with a 250 ms duration and makes the second view visible. The other three
 * callbacks are empty. Android calls onAnimationEnd after a cancel as well, so a cancelled first
 * half still swaps the views.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlipListener implements Animator.AnimatorListener {
    final View view;
    final ObjectAnimator animator;
    final long duration;
    final View newView;

    FlipListener(View view, ObjectAnimator animator, View newView) {
        this.view = view;
        this.animator = animator;
        // Fixed at 250 ms rather than passed in, matching the duration FlipAnimations gives the
        // first half.
        this.duration = 250;
        this.newView = newView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15411, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setVisibility(View.GONE);
        // setDuration returns the same animator, so this chained call both sets the second half's
        // length and starts it.
        animator.setDuration(duration).start();
        newView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    public static ChangeQuickRedirect patchRedirect;
}
