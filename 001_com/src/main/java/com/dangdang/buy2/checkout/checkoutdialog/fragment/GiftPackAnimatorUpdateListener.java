/*
 * Moves the gift-pack fragment's container on each animation frame. The animated float becomes the
 * bottom margin in a shared layout-params object, which is then applied to the container view
 * again.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftPackAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSelectGiftPackFragment fragment;
    /**
     * The same params object is changed on every frame, so the code that created this listener
     * also sees the latest margin.
     */
    final FrameLayout.LayoutParams params;

    GiftPackAnimatorUpdateListener(CheckoutSelectGiftPackFragment fragment, FrameLayout.LayoutParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9748, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float value = (Float) animation.getAnimatedValue();
        // The cast truncates toward zero, so 120.7 becomes a margin of 120. Calling
        // setLayoutParams is what makes the new margin take effect.
        this.params.bottomMargin = (int) value;
        this.fragment.containerView.setLayoutParams(this.params);
    }
}
