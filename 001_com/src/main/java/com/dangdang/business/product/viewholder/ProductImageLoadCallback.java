package com.dangdang.business.product.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Puts a loaded image into the holder's imageView. A failed load leaves the view as it is.
 */
public final class ProductImageLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductImageVH imageVH;

    ProductImageLoadCallback(ProductImageVH imageVH) {
        this.imageVH = imageVH;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2180, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        imageVH.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed() {
    }
}
