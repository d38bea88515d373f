/*
 * Animator listener that swaps two views when an animation starts, hiding one and showing the
 * other, and when it ends starts the stored ObjectAnimator with a 100 ms duration; cancel and
 * repeat are ignored.
 */
package com.dangdang.buy2.silver.vh;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwapVisibilityAnimatorListener implements Animator.AnimatorListener {

    public static ChangeQuickRedirect patchRedirect;

    final ObjectAnimator animator;
    final View hideView;
    final View showView;

    /**
     * The first argument becomes hideView; argument order matters, since swapping them would show
     * and hide the wrong views.
     */
    SwapVisibilityAnimatorListener(View view, View showView, ObjectAnimator objectAnimator) {
        this.hideView = view;
        this.showView = showView;
        this.animator = objectAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 20205, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // A patch that takes the end event skips this start, leaving the views as set in
        // onAnimationStart.
        this.animator.setDuration(100L).start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 20204, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // 8 = View.GONE, 0 = View.VISIBLE
        this.hideView.setVisibility(View.GONE);
        this.showView.setVisibility(View.VISIBLE);
    }
}
