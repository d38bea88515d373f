/*
 * Reacts to the result of loading the holder's doubleElevenIcon image. On success it shows the
 * flag layout and the icon and sets the icon's left margin to 2. On failure it hides both and sets
 * the margin to 9. Each callback does nothing when a hot patch handles it or when the holder has
 * no doubleElevenIcon view.
 */
package com.dangdang.buy2.giftcoupon;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponImageLoadListener implements ImageLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCouponVH holder;

    CouponImageLoadListener(GiftCouponVH giftCouponVH) {
        this.holder = giftCouponVH;
    }

    @Override // com.dangdang.image.ImageLoadListener
    public final void onLoadCompleted(Drawable drawable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 13476, new Class[]{Drawable.class}, Void.TYPE);
        // The null check covers holders whose layout has no icon view; without it, the show and
        // margin calls would receive null.
        if (!proxy.isSupported && this.holder.doubleElevenIcon != null) {
            ViewUtils.show(this.holder.flagLayout);
            ViewUtils.show(this.holder.doubleElevenIcon);
            // The smaller margin places the visible icon closer to the view on its left.
            this.holder.setLeftMargin(this.holder.doubleElevenIcon, 2);
        }
    }

    @Override // com.dangdang.image.ImageLoadListener
    public final void onLoadFailed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13477, new Class[0], Void.TYPE);
        if (!proxy.isSupported && this.holder.doubleElevenIcon != null) {
            ViewUtils.hide(this.holder.flagLayout);
            ViewUtils.hide(this.holder.doubleElevenIcon);
            // The margin is still set while the icon is hidden, so the failure layout is in place
            // if the view is shown later.
            this.holder.setLeftMargin(this.holder.doubleElevenIcon, 9);
        }
    }
}
