/*
 * Runs the second half of a card flip when the front view's turn ends. It hides the front view,
 * starts the back view's animator and makes the back view visible. The other three callbacks do
 * nothing.
 */
package com.dangdang.buy2.magicproduct.builder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlipAnimationListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final View           frontView;
    final ObjectAnimator backAnimator;
    final long           duration;
    final View           backView;

    FlipAnimationListener(View view, ObjectAnimator objectAnimator, View backView) {
        this.frontView = view;
        this.backAnimator = objectAnimator;
        // Fixed at 250 whatever the caller wants, which matches the front animator's duration set
        // in FlipAnimationHelper.
        this.duration = 250;
        this.backView = backView;
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so cancelling the front animation still
     * completes the flip.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 18392, new Class[]{Animator.class}, Void.TYPE).isSupported)
            return;
        // Hiding the front view first and then showing the back view, which starts at -90 degrees,
        // means only one face is visible at a time.
        frontView.setVisibility(View.GONE);
        backAnimator.setDuration(duration).start();
        backView.setVisibility(View.VISIBLE);
    }
}
