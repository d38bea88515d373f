/*
 * Moves the promo dialog fragment's title container with a running ValueAnimator by writing each
 * animated value into its top margin.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画监听器
 */
public final class VoucherPromoAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVoucherPromoDialogFragment fragment;

    VoucherPromoAnimationListener(MagicVoucherPromoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 18368, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Integer values, as ValueAnimator.ofInt does; any other value
        // type fails at this cast.
        int topMargin = (int) animation.getAnimatedValue();
        if (fragment.titleContainer.getLayoutParams() != null) {
            // The params end up in the fragment's couponLayoutParams and are edited in place, so
            // requestLayout is needed for the new margin to show.
            fragment.couponLayoutParams = (RelativeLayout.LayoutParams) fragment.titleContainer.getLayoutParams();
            fragment.couponLayoutParams.topMargin = topMargin;
            fragment.titleContainer.requestLayout();
        }
    }
}
