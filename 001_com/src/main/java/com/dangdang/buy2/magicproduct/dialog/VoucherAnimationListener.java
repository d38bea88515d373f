/*
 * Follows a ValueAnimator frame by frame and moves the voucher fragment's title container by
 * writing each animated value into its top margin.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画监听器
 */
public final class VoucherAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVoucherDialogFragment fragment;

    VoucherAnimationListener(MagicVoucherDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 18340, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Integer values, as ValueAnimator.ofInt does; any other value
        // type fails at this cast.
        int topMargin = (int) animation.getAnimatedValue();
        if (fragment.titleContainer.getLayoutParams() != null) {
            // The params are kept on the fragment in phoneCouponParams and changed in place;
            // requestLayout is what makes the new margin take effect on screen.
            fragment.phoneCouponParams = (RelativeLayout.LayoutParams) fragment.titleContainer.getLayoutParams();
            fragment.phoneCouponParams.topMargin = topMargin;
            fragment.titleContainer.requestLayout();
        }
    }
}
