/*
 * Image-load listener for a coupon floor whose coupon has not been received yet. On success it
 * shows the downloaded drawable in the holder's background image. On failure it loads the bundled
 * customer_get_coupon_bg_pic instead. Either way it then posts a CouponMarginRunnable on that
 * image so the overlay margins are recomputed from the image's height.
 */
package com.dangdang.buy2.index.bindview;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponBackgroundCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final CouponViewHolder couponView;

    CouponBackgroundCallback(CouponViewHolder couponView) {
        this.couponView = couponView;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // The body is skipped when a hot-patch redirect handles this call, and also when the
        // holder has no background view, so a missing view never loads or repositions anything.
        if (!PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 16128, new Class[]{Drawable.class}, Void.TYPE).isSupported && this.couponView.backgroundImage != null) {
            this.couponView.backgroundImage.setImageDrawable(drawable);
            if (!PatchProxy.proxy(new Object[0], this.couponView, CouponViewHolder.patchRedirect52, false, 16116, new Class[0], Void.TYPE).isSupported) {
                // The margin step is posted to the view rather than run here, so it runs later on
                // the UI queue and reads the image's height then.
                this.couponView.backgroundImage.post(new CouponMarginRunnable(this.couponView));
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16129, new Class[0], Void.TYPE).isSupported && this.couponView.backgroundImage != null) {
            // No retry on the remote URL: a failure always falls back to the local drawable, and
            // margins are then based on that drawable's size.
            ImageLoader.getInstance().loadResource(this.couponView.getContext(), R.drawable.customer_get_coupon_bg_pic, this.couponView.backgroundImage);
            if (!PatchProxy.proxy(new Object[0], this.couponView, CouponViewHolder.patchRedirect52, false, 16116, new Class[0], Void.TYPE).isSupported) {
                this.couponView.backgroundImage.post(new CouponMarginRunnable(this.couponView));
            }
        }
    }
}
