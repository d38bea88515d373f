/*
 * Moves the gift-card list fragment's content layout by writing each animated value into the
 * bottom margin of a shared layout-params object, then reapplying it to the view.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final GiftCardListFragment fragment;
    final FrameLayout.LayoutParams layoutParams;

    GiftCardAnimationListener(GiftCardListFragment fragment, FrameLayout.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 9865, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unboxing to a primitive float means the animator must yield Float values. Fractions are
        // truncated, so 7.9 becomes a 7-pixel margin.
        float currentValue = (float) animator.getAnimatedValue();
        layoutParams.bottomMargin = (int) currentValue;
        // Reapplying the params is what makes the new margin take effect.
        fragment.contentLayout.setLayoutParams(layoutParams);
    }

    public static ChangeQuickRedirect patchRedirect;
}
