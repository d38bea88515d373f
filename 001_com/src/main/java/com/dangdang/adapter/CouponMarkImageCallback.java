/*
 * Shows or hides a coupon mark image depending on how its ImageLoader request ends.
 * CouponItemBinder creates one per load, holding the target view.
 */
package com.dangdang.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponMarkImageCallback implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CouponItemBinder adapter;

    final ImageView imageView;

    CouponMarkImageCallback(CouponItemBinder couponItemBinder, ImageView imageView) {
        this.adapter = couponItemBinder;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // The drawable is not used here; a successful load only makes the view visible.
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 311, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            this.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onLoadFailed() {
        // A failed load hides the view, so nothing shows for that coupon's mark.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 312, new Class[0], Void.TYPE).isSupported) {
            this.imageView.setVisibility(View.GONE);
        }
    }
}
