/*
 * Positions a coupon floor's overlays relative to its rendered background. It reads the background
 * image's current height and sets each visible overlay's top margin to a fixed fraction of that
 * height. The get-coupon container, the get-coupon button and the have-coupon container each use
 * their own fraction. Any overlay that is null or not VISIBLE keeps its margin.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponMarginRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CouponViewHolder couponView;

    CouponMarginRunnable(CouponViewHolder couponView) {
        this.couponView = couponView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16130, new Class[0], Void.TYPE).isSupported) {
            // The height is read when this runnable executes on the view's queue. A zero height,
            // as before layout, gives every overlay a zero top margin.
            int height = this.couponView.backgroundImage.getHeight();
            // The cast truncates toward zero. A 500 px background gives 203 for this container,
            // 152 for the button (500 × 0.305 = 152.5) and 183 for the have-coupon container.
            int topMargin = (int) (((double) height) * 0.406d);
            if (this.couponView.getCouponContainer != null && this.couponView.getCouponContainer.getVisibility() == View.VISIBLE) {
                // The cast requires these overlays to sit directly inside a RelativeLayout; any
                // other parent makes it throw ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.couponView.getCouponContainer.getLayoutParams();
                params.topMargin = topMargin;
                // Setting the params back is what makes the view take the new margin; changing the
                // field alone would not trigger a relayout.
                this.couponView.getCouponContainer.setLayoutParams(params);
            }
            int topMargin2 = (int) (((double) height) * 0.305d);
            if (this.couponView.getCouponButton != null && this.couponView.getCouponButton.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) this.couponView.getCouponButton.getLayoutParams();
                params2.topMargin = topMargin2;
                this.couponView.getCouponButton.setLayoutParams(params2);
            }
            int topMargin3 = (int) (((double) height) * 0.366d);
            if (this.couponView.haveCouponContainer != null && this.couponView.haveCouponContainer.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) this.couponView.haveCouponContainer.getLayoutParams();
                params3.topMargin = topMargin3;
                this.couponView.haveCouponContainer.setLayoutParams(params3);
            }
        }
    }
}
