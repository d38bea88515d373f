/*
 * Forwards every frame of a ValueAnimator to the sheet behavior: the current animated value, as a
 * float, goes to the behavior's interpolationListener when one is set.
 */
package com.dangdang.buy2.cart.gesture;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能描述:动画更新时把当前动画值传给 behavior
 */
public final class BehaviorAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MultilayerNestSheetBehavior behavior;

    BehaviorAnimatorUpdateListener(MultilayerNestSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * 动画值变化时回调
     *
     * @param animation 动画
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7528, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs a float-valued animator, such as one built with ofFloat; any other value
        // type throws ClassCastException here.
        final float interpolation = (float) animation.getAnimatedValue();
        if (behavior.interpolationListener != null) {
            behavior.interpolationListener.setInterpolation(interpolation);
        }
    }
}
