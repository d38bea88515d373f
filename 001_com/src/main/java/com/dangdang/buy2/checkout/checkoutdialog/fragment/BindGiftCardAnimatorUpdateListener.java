/*
 * Animates the bind-card fragment's root view by its bottom margin. On each frame, the animator's
 * current float value is written into one shared FrameLayout.LayoutParams object. That object is
 * then applied again to rootView, so the params passed in are the ones changed on every frame.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindGiftCardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindGiftCardFragment bindGiftCardFragment;
    final FrameLayout.LayoutParams layoutParams;

    BindGiftCardAnimatorUpdateListener(BindGiftCardFragment bindGiftCardFragment, FrameLayout.LayoutParams layoutParams) {
        this.bindGiftCardFragment = bindGiftCardFragment;
        this.layoutParams = layoutParams;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 8190, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the animator produces Float values, as ValueAnimator.ofFloat does; an
        // Integer value would throw ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The int cast truncates toward zero: 12.8 becomes 12 px, and -12.8 becomes -12.
        this.layoutParams.bottomMargin = (int) floatValue;
        // The params are changed in place, so they must be set again for the view to lay out with
        // the new margin.
        this.bindGiftCardFragment.rootView.setLayoutParams(this.layoutParams);
    }
}
