/*
 * Image-load listener for a coupon floor whose coupon has already been received. On success it
 * shows the downloaded drawable as the holder's background. On failure it falls back to the
 * bundled customer_have_get_coupon_bg_pic. After either outcome it posts a CouponMarginRunnable,
 * so the have-coupon container's margin follows the final background height.
 */
package com.dangdang.buy2.index.bindview;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponHaveBackgroundCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final CouponViewHolder couponView;

    CouponHaveBackgroundCallback(CouponViewHolder couponView) {
        this.couponView = couponView;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 16131, new Class[]{Drawable.class}, Void.TYPE).isSupported && this.couponView.backgroundImage != null) {
            this.couponView.backgroundImage.setImageDrawable(drawable);
            if (!PatchProxy.proxy(new Object[0], this.couponView, CouponViewHolder.patchRedirect52, false, 16116, new Class[0], Void.TYPE).isSupported) {
                this.couponView.backgroundImage.post(new CouponMarginRunnable(this.couponView));
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16132, new Class[0], Void.TYPE).isSupported) {
            // Unlike the not-yet-received callback, this runs the adapter's default failure
            // handling first, and that happens even when the background view is null.
            super.onLoadFailed();
            if (this.couponView.backgroundImage != null) {
                ImageLoader.getInstance().loadResource(this.couponView.getContext(), R.drawable.customer_have_get_coupon_bg_pic, this.couponView.backgroundImage);
                if (!PatchProxy.proxy(new Object[0], this.couponView, CouponViewHolder.patchRedirect52, false, 16116, new Class[0], Void.TYPE).isSupported) {
                    this.couponView.backgroundImage.post(new CouponMarginRunnable(this.couponView));
                }
            }
        }
    }
}
