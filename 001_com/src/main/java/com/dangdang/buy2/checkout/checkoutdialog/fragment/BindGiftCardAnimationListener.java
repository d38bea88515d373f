/*
 * Moves the bind-gift-card fragment's content layout by copying each animated value into the
 * bottom margin of a shared layout-params object, then reapplying that object to the view.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindGiftCardAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final BindGiftCardFragment fragment;
    /**
     * The same params object is changed on every frame and set again, because changing the margin
     * alone does not lay out the view again.
     */
    final FrameLayout.LayoutParams layoutParams;

    BindGiftCardAnimationListener(BindGiftCardFragment fragment, FrameLayout.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 9588, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Float values, or this cast fails. The fraction is truncated,
        // so 12.7 becomes a 12-pixel margin.
        float currentValue = (Float) animator.getAnimatedValue();
        layoutParams.bottomMargin = (int) currentValue;
        fragment.contentLayout.setLayoutParams(layoutParams);
    }

    public static ChangeQuickRedirect patchRedirect;
}
