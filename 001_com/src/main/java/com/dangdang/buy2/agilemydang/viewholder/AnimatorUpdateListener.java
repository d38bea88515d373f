/*
 * Turns each frame of a float animation into a page index and a fraction, and feeds them to the
 * holder's magic indicator as if a pager were scrolling.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileFollowVH holder;

    AnimatorUpdateListener(AgileFollowVH vh) {
        this.holder = vh;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 7757, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or this cast
        // throws.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int i = (int) floatValue;
        float offset = floatValue - ((float) i);
        // The int cast truncates toward zero, so a negative value is moved down one page. For
        // example, -0.3 first gives i 0 and offset -0.3, which becomes i -1 and offset 0.7.
        if (floatValue < 0.0f) {
            i--;
            offset += 1.0f;
        }
        this.holder.magicIndicator.onPageScrolled(i, offset, 0);
    }
}
