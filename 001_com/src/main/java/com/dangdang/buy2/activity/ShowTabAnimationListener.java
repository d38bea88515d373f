/*
 * Animator listener for ActivityMainTab that shows upArrowIv when its animation starts, after the
 * adapter's own start callback. HideTabAnimationListener has the same body.
 */
package com.dangdang.buy2.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowTabAnimationListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMainTab mainTab;

    ShowTabAnimationListener(ActivityMainTab activityMainTab) {
        this.mainTab = activityMainTab;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // A Robust patch that takes over the call skips both the super call and making upArrowIv
        // visible.
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 7056, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animator);
        ViewUtils.show(this.mainTab.upArrowIv);
    }
}
