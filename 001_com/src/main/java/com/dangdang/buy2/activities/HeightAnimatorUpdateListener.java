/*
 * Animator listener that copies each animated integer value into a view's layout height, so an
 * animator running from 0 to 240 grows the view by that many pixels, frame by frame. The animator
 * must produce Integer values, or the cast fails.
 */
package com.dangdang.buy2.activities;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public static ChangeQuickRedirect patchRedirect;
    final CouponActivity activity;
    final View view;

    HeightAnimatorUpdateListener(final CouponActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 2897, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }

        int mAnimatorValue = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Passing the params back through setLayoutParams is what requests a new layout; changing
        // the height field alone does not.
        lp.height = mAnimatorValue;
        view.setLayoutParams(lp);
    }
}
