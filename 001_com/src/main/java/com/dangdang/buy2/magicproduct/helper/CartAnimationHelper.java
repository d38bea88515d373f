/*
 * Plays the add-to-cart effects on a product page. playFlyToCart places a fly view at the cart in
 * screen coordinates and runs a 450 ms curved-path animator on it; its MoveAnimationListener calls
 * playBounceAnimation when the flight ends, which scales the cart icon and badge while
 * HideOnStartListener makes the fly view transparent. playBadgeAnimation separately pops a badge
 * view above the old badge and hands it to FadeOutListener for a fade-out. The bounce and badge
 * animations are built once and cached in fields; release() cancels the animators and drops the
 * presenter, so playFlyToCart must not run after it.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.anim.AnimatorPath;
import com.dangdang.utils.anim.PathEvaluator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加入购物车动画帮助类
 */
public class CartAnimationHelper implements AnimationReleasable {
    public static ChangeQuickRedirect patchRedirect;
    private MagicPageView presenter;
    AnimatorSet scaleAnimatorSet;
    public ObjectAnimator moveAnimator;

    public CartAnimationHelper(MagicPageView presenter) {
        this.presenter = presenter;
    }

    public final void playFlyToCart(View animationViewFly, View animTarget, View targetCart, View targetCartIcon, View targetBadge) {
        // Like every method here except the constructor, this returns at once when PatchProxy
        // reports the call as supported, skipping the body below.
        if (PatchProxy.proxy(new Object[]{animationViewFly, animTarget, targetCart, targetCartIcon, targetBadge}, this, patchRedirect, false, 18651, new Class[]{View.class, View.class, View.class, View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The evaluator is made on first use and shared by later flights.
        if (pathEvaluator == null) {
            pathEvaluator = new PathEvaluator();
        }
        // 原点坐标
        int[] animTargetLocation = new int[2];
        // All positions are screen coordinates, and the flight's start X is taken from animTarget,
        // not from the fly view.
        animTarget.getLocationOnScreen(animTargetLocation);
        int[] originalLocation = new int[2];
        animationViewFly.getLocationOnScreen(originalLocation);

        // 目标的坐标
        int[] targetCartIconLocation = new int[2];
        targetCart.getLocationOnScreen(targetCartIconLocation);

        int targetCartX = targetCartIconLocation[0];
        int targetCartY = targetCartIconLocation[1];

        int startPositionX = animTargetLocation[0];

        // Example: a cart at (900, 150) sized 80×60 gives an anchor of (940, 120), which is the
        // cart's horizontal center and half its height above its top.
        int finalPositionX = targetCartX + targetCart.getMeasuredWidth() / 2;
        int finalPositionY = targetCartY - targetCart.getMeasuredHeight() / 2;

        // 设置初始位置，相对父容器的边距
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) animationViewFly.getLayoutParams();
        frameParams.setMargins(finalPositionX, finalPositionY, 0, 0);
        animationViewFly.setLayoutParams(frameParams);
        animationViewFly.setVisibility(View.VISIBLE);

        int padding = StringUtils.dp2px(presenter.getContext(), 14);

        // Example: anchor X 940, start X 100, animTarget 200 px wide and padding 42 px (14dp at
        // density 3) give 940 − 100 − 100 + 21 = 861, the horizontal size of the flight.
        int translationX = finalPositionX - startPositionX - animTarget.getMeasuredWidth() / 2 + padding / 2;
        // 抛物线控制点的水平偏移
        finalPositionX = (targetCartX + targetCart.getMeasuredWidth() / 2 - startPositionX - animTarget.getMeasuredWidth() + animationViewFly.getMeasuredWidth()) / 2;
        // 抛物线控制点的高度，取水平偏移的1.5倍
        finalPositionY = (int) (finalPositionX * 1.5d);

        AnimatorPath animatorPath = new AnimatorPath();
        animatorPath.moveTo(0, 0);
        // The path starts at offset (0, 0), bends toward (−350, −525) in the example and ends at
        // (−861, 0), level with where it began.
        animatorPath.curveTo(0, 0, -finalPositionX, -finalPositionY, -translationX, 0);
        // ObjectAnimator calls a setViewLoc setter on the fly view with each point the evaluator
        // yields, so the view's class must provide one.
        moveAnimator = ObjectAnimator.ofObject(animationViewFly, "viewLoc", pathEvaluator, animatorPath.getPoints().toArray());
        moveAnimator.setInterpolator(new LinearInterpolator());
        moveAnimator.setDuration(450);
        // This listener starts the cart bounce once the flight ends.
        moveAnimator.addListener(new MoveAnimationListener(this, animationViewFly, targetCartIcon, targetBadge));
        moveAnimator.start();
        // The field keeps this flight so that a later release() can cancel it.
    }

    /**
     * 购物车图标与角标的弹跳缩放动画，开始时隐藏飞入的View
     */
    void playBounceAnimation(View flyView, View cartIcon, View badge) {
        if (PatchProxy.proxy(new Object[]{flyView, cartIcon, badge}, this, patchRedirect, false, 18652, new Class[]{View.class, View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The set is built on the first bounce only, so it keeps animating the cart icon, badge
        // and fly view given in that first call.
        if (scaleAnimatorSet == null) {
            scaleAnimatorSet = new AnimatorSet();
            // Each view scales 1 → 1.4 → 1 → 1.2 → 1 across the 1000 ms, which gives a double
            // bounce.
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(cartIcon, "scaleX", 1, 1.4f, 1, 1.2f, 1);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(cartIcon, "scaleY", 1, 1.4f, 1, 1.2f, 1);
            ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(badge, "scaleX", 1, 1.4f, 1, 1.2f, 1);
            ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(badge, "scaleY", 1, 1.4f, 1, 1.2f, 1);
            scaleAnimatorSet.playTogether(scaleXAnim, scaleYAnim, scaleXAnim2, scaleYAnim2);
            scaleAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimatorSet.addListener(new HideOnStartListener(this, flyView));
            scaleAnimatorSet.setDuration(1000);
        }
        scaleAnimatorSet.start();
    }

    private PathEvaluator pathEvaluator;

    private AnimationSet fadeAnimationSet;

    /**
     * 角标放大上移后渐隐的动画
     *
     * @param newView 执行动画的View
     * @param oldView 用于定位的View
     */
    public final void playBadgeAnimation(View newView, View oldView) {
        if (PatchProxy.proxy(new Object[]{newView, oldView}, this, patchRedirect, false, 18653, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Like the bounce set, this is built once, and only its listener changes per call.
        if (fadeAnimationSet == null) {
            fadeAnimationSet = new AnimationSet(false);

            // The badge grows from nothing to 1.5× around its center while rising by 1.2 of its
            // own height in 250 ms; fillAfter holds that end state for the fade that follows.
            ScaleAnimation enlargeAnimation = new ScaleAnimation(0f, 1.5f, 0f, 1.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            TranslateAnimation translationAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.2f);
            fadeAnimationSet.addAnimation(enlargeAnimation);
            fadeAnimationSet.addAnimation(translationAnimation);
            fadeAnimationSet.setInterpolator(new AccelerateInterpolator());
            fadeAnimationSet.setDuration(250);
            fadeAnimationSet.setFillAfter(true);
        }
        // 获取角标的位置，让新Badge显示在老角标的上方
        int newAnimTargetLocation[] = new int[2];
        oldView.getLocationOnScreen(newAnimTargetLocation);

        int finalPositionX = newAnimTargetLocation[0];
        int finalPositionY = newAnimTargetLocation[1];

        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) newView.getLayoutParams();
        // Places newView at the old badge's screen position, raised by one old-badge height.
        frameParams.setMargins(finalPositionX, finalPositionY - oldView.getMeasuredHeight(), 0, 0);
        newView.setLayoutParams(frameParams);
        newView.setVisibility(View.VISIBLE);

        // The listener is replaced on every call so that the fade-out runs on this call's newView.
        fadeAnimationSet.setAnimationListener(new FadeOutListener(this, newView));
        newView.startAnimation(fadeAnimationSet);
    }

    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (scaleAnimatorSet != null) {
            scaleAnimatorSet.cancel();
        }
        if (moveAnimator != null) {
            // Listeners are removed first so that cancelling does not run MoveAnimationListener's
            // cancel and end callbacks, which would hide the fly view and could start a bounce.
            moveAnimator.removeAllListeners();
            moveAnimator.cancel();
        }
        scaleAnimatorSet = null;
        moveAnimator = null;
        // With presenter null, playFlyToCart would fail at presenter.getContext(); the other play
        // methods do not read it.
        presenter = null;
        pathEvaluator = null;
    }
}
