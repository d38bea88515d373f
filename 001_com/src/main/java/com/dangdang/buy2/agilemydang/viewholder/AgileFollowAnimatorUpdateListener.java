/*
 * Feeds each frame of a follow-tab animation to the view holder's indicator. The animated Float is
 * split into a whole part and a fractional part, and both are passed to the indicator's a together
 * with 0.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileFollowAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFollowVH viewHolder;

    AgileFollowAnimatorUpdateListener(AgileFollowVH agileFollowVH) {
        this.viewHolder = agileFollowVH;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 6631, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            // The animator must produce Float values, or this cast throws.
            Float f = (Float) valueAnimator.getAnimatedValue();
            int intValue = f.intValue();
            // intValue() truncates toward zero, so for 1.4 this gives 1 and 0.4, but for -0.3 it
            // gives 0 and -0.3.
            float floatValue = f.floatValue() - ((float) intValue);
            // Negative values are moved down one whole step so the fraction is not negative: -0.3
            // becomes -1 and 0.7.
            if (f.floatValue() < 0.0f) {
                intValue--;
                floatValue += 1.0f;
            }
            this.viewHolder.indicator.a(intValue, floatValue, 0);
        }
    }
}
