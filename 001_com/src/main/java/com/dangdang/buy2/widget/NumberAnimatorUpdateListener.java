package com.dangdang.buy2.widget;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Writes the animated number into the view. It reads the animator stored at construction, not the
 * one passed in.
 */
public final class NumberAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view
     */
    final NumberTextView view;
    /**
     * Animator whose value is shown
     */
    final ValueAnimator animator;

    /**
     * Instantiates a new number animator update listener.
     *
     * @param view     the owning view
     * @param animator the animator whose value is shown
     */
    NumberAnimatorUpdateListener(NumberTextView view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 25678, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is parsed from its string form, so integer mode needs an int animator; "1.5"
        // would make parseInt throw NumberFormatException.
        if (view.integerMode) {
            // The pattern is reapplied every frame because the shared format may still hold the
            // other pattern.
            view.decimalFormat.applyPattern("0");
            view.setText(view.decimalFormat.format(Integer.parseInt(animator.getAnimatedValue().toString())));
        } else {
            // Two decimals in float mode, for example 3.14159 shows as "3.14".
            view.decimalFormat.applyPattern("0.00");
            view.setText(view.decimalFormat.format(Float.parseFloat(animator.getAnimatedValue().toString())));
        }
    }
}
