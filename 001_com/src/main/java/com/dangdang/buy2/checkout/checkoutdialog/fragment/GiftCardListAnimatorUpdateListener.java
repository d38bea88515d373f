/*
 * Animates the gift-card list fragment's contentView by its bottom margin. Each frame writes the
 * animator's float value into one shared FrameLayout.LayoutParams and applies it again, so the
 * params passed in are changed on every frame.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardListAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardListFragment giftCardListFragment;
    final FrameLayout.LayoutParams layoutParams;

    GiftCardListAnimatorUpdateListener(GiftCardListFragment giftCardListFragment, FrameLayout.LayoutParams layoutParams) {
        this.giftCardListFragment = giftCardListFragment;
        this.layoutParams = layoutParams;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // When a Robust patch is installed for this method, PatchProxy runs it instead and the
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 8438, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Float values, as from ValueAnimator.ofFloat; anything else
        // fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.layoutParams.bottomMargin = (int) floatValue;
        // The params are changed in place and must be set again to trigger a new layout; the int
        // cast truncates, so 20.9 gives a 20 px margin.
        this.giftCardListFragment.contentView.setLayoutParams(this.layoutParams);
    }
}
