package com.dangdang.business.product.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Puts a loaded image into the holder's imageView while the holder still shows the url it was
 * loaded for. A failed load leaves the view as it is.
 */
public final class ProductImageLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductImageVH imageVH;
    final String imageUrl;

    ProductImageLoadCallback(ProductImageVH imageVH, String imageUrl) {
        this.imageVH = imageVH;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2180, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (imageUrl.equals(imageVH.imageUrl)) {
            imageVH.imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onLoadFailed() {
    }
}
