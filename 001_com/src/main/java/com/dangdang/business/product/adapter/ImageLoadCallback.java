/*
 * Receives the image loader's result for one ImageInfoVH and writes it into that holder's
 * imageView: the loaded drawable on success, or the default product icon on failure.
 */
package com.dangdang.business.product.adapter;

import android.graphics.drawable.Drawable;

import com.dangdang.business.product.R;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageLoadCallback implements ImageLoadListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductImageInfoAdapter.ImageInfoVH viewHolder;

    ImageLoadCallback(ProductImageInfoAdapter.ImageInfoVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // PatchProxy lets a hot patch replace this method; a supported result means the patch
        // already ran, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2102, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On failure the view gets a fixed placeholder, so a recycled holder does not keep its
        // previous image.
        viewHolder.imageView.setImageResource(R.drawable.default_icon_product);
    }
}
