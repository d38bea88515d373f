/*
 * Animator update listener that slides the edit-card container by writing the animated value into
 * its bottom margin on every frame. It reuses one FrameLayout.LayoutParams object, passed in by
 * the fragment, and reassigns it so that each new margin takes effect.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditCardMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutEditCardFragment editCardFragment;
    final FrameLayout.LayoutParams layoutParams;

    EditCardMarginUpdateListener(CheckoutEditCardFragment fragment, FrameLayout.LayoutParams layoutParams) {
        editCardFragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9658, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            // The animator must produce Float values or the cast throws. Fractions are truncated,
            // so an animated value of 123.7 becomes a 123-pixel margin.
            layoutParams.bottomMargin = (int) ((Float) animation.getAnimatedValue()).floatValue();
            // Calling setLayoutParams again, even with the same object, requests a new layout;
            // changing the field alone would not by itself trigger one.
            editCardFragment.cardContainer.setLayoutParams(layoutParams);
        }
    }

}
