/*
 * Shows the icon while the animation it listens to runs. When that animation ends, it hides the
 * icon and gives the target view a short scale bounce. Both views come from the fragment that
 * attaches this listener.
 */
package com.dangdang.buy2.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画开始时显示图标，结束后隐藏图标并让目标视图弹跳缩放
 */
public final class GiftCardAnimationListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final BaseGiftCardFragment fragment;
    final ImageView icon;
    final View target;

    GiftCardAnimationListener(BaseGiftCardFragment fragment, ImageView icon, View target) {
        this.fragment = fragment;
        this.icon = icon;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this,
                patchRedirect, false, 10348,
                new Class[]{Animator.class}, Void.TYPE).isSupported)
            return;
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this,
                patchRedirect, false, 10349,
                new Class[]{Animator.class}, Void.TYPE).isSupported)
            return;
        icon.setVisibility(View.GONE);

        // A new set is built on each end, so every run gets its own bounce.
        AnimatorSet animatorSet = new AnimatorSet();
        // Each axis goes 1 → 1.2 → 1, growing the view by a fifth and back. Both axes play
        // together, so the view keeps its proportions.
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.2f, 1f);
        // The 500 ms covers both animators in the set, and the decelerating interpolator slows the
        // motion toward the end.
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(bounceAnimX).with(bounceAnimY);
        animatorSet.start();
    }
}
