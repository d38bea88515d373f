/*
 * Moves the SKU-limit fragment's container on each animation frame. The animated float is written
 * into a shared layout-params object as the bottom margin, and the params are applied to the limit
 * container again.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SkuLimitAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSkuLimitFragment fragment;
    final FrameLayout.LayoutParams params;

    SkuLimitAnimatorUpdateListener(CheckoutSkuLimitFragment fragment, FrameLayout.LayoutParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9761, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float value = (Float) animation.getAnimatedValue();
        // The cast truncates toward zero, so -35.6 becomes -35. Calling setLayoutParams is what
        // makes the new margin move the container on this frame.
        this.params.bottomMargin = (int) value;
        this.fragment.limitContainer.setLayoutParams(this.params);
    }
}
