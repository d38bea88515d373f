/*
 * Applies each animated value of a ValueAnimator as the height of the owner's recycler view,
 * animating its size.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFilterNormalVH owner;

    HeightAnimatorListener(final LegendFilterNormalVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 13984, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Values must be Integers, so the animator has to be an int animator or this cast throws.
        final Integer value = (Integer) animation.getAnimatedValue();
        final ViewGroup.LayoutParams params = owner.recyclerView.getLayoutParams();
        params.height = value;
        // setLayoutParams triggers a relayout; changing params.height alone would not.
        owner.recyclerView.setLayoutParams(params);
    }
}
