/*
 * When the top fragment's collapse animation ends, stops its slide and fade animators, runs two
 * fragment helpers and dismisses the fragment.
 */
package com.dangdang.buy2.legend.category.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopCollapseListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect redirect;
    final LegendCategoryTopFragment fragment;

    TopCollapseListener(LegendCategoryTopFragment legendCategoryTopFragment) {
        this.fragment = legendCategoryTopFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, redirect, false, 13813, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            // Either animator may be null, so each is checked; cancelling both before dismiss
            // keeps them from running on after the fragment goes.
            if (this.fragment.slideAnimator != null) {
                this.fragment.slideAnimator.cancel();
            }
            if (this.fragment.fadeAnimator != null) {
                this.fragment.fadeAnimator.cancel();
            }
            // The two helpers run in this order, and both before dismiss.
            LegendCategoryTopFragment.access$11200(this.fragment);
            LegendCategoryTopFragment.access$11700(this.fragment);
            this.fragment.dismiss();
        }
    }
}
