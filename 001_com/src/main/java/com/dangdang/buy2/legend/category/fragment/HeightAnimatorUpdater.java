/*
 * Frame callback that drives the height of the top fragment's content view from a float animator,
 * writing each value into shared layout params.
 */
package com.dangdang.buy2.legend.category.fragment;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeightAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect redirect;
    final LegendCategoryTopFragment fragment;
    final LinearLayout.LayoutParams params;

    HeightAnimatorUpdater(LegendCategoryTopFragment legendCategoryTopFragment, LinearLayout.LayoutParams layoutParams) {
        this.fragment = legendCategoryTopFragment;
        this.params = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, redirect, false, 13812, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            // The animated value must be a Float, as from ValueAnimator.ofFloat, else the cast
            // throws; the int cast truncates, so 120.7 gives a height of 120.
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            this.params.height = (int) floatValue;
            // Reassigning the params makes the view lay out again at the new height.
            this.fragment.contentView.setLayoutParams(this.params);
        }
    }
}
