/*
 * Drives a slide animation by copying each animated float into the bottom margin of a shared
 * layout params object and reapplying that object to the fragment's content view on every frame.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftPackAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSelectGiftPackFragment fragment;
    /**
     * setLayoutParams replaces the view's params with this object, so its other fields, not only
     * the margin, become the view's layout.
     */
    final FrameLayout.LayoutParams params;

    GiftPackAnimationUpdateListener(CheckoutSelectGiftPackFragment fragment2, FrameLayout.LayoutParams layoutParams) {
        this.fragment = fragment2;
        this.params = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8321, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            // The animator must produce Float values; the cast truncates toward zero, so an
            // animated value of 12.7 gives a 12 pixel margin.
            this.params.bottomMargin = (int) ((Float) animation.getAnimatedValue()).floatValue();
            // Reapplying the params is what requests a new layout; changing the margin field alone
            // would not move the view.
            this.fragment.contentView3.setLayoutParams(this.params);
        }
    }
}
