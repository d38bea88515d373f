/*
 * Receives the result of loading a recommend card's words image and draws it as the given view's
 * background. On success, the view's height is changed so the image keeps its aspect ratio at
 * maxWidth. RecoProductBinder passes its card image height as that maxWidth. On failure, the
 * background is cleared to transparent.
 */
package com.dangdang.buy2.index.bindview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reco image load callback
 */
public final class RecoImageLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect patchRedirect;

    final RecoProductBinder owner;
    final View imageView;
    final int maxWidth;

    RecoImageLoadCallback(RecoProductBinder recoProductBinder, View imageView, int maxWidth) {
        this.owner = recoProductBinder;
        this.imageView = imageView;
        this.maxWidth = maxWidth;
    }

    @Override
    public void onLoadCompleted(Drawable bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 16241, new Class[] { Drawable.class }, Void.TYPE).isSupported) {
            return;
        }
        if (this.imageView != null) {
            if (bitmap != null) {
                ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
                int intrinsicWidth = bitmap.getIntrinsicWidth();
                int intrinsicHeight = bitmap.getIntrinsicHeight();
                // keep the image's aspect ratio
                params.height = (maxWidth * intrinsicHeight) / intrinsicWidth;
                this.imageView.setLayoutParams(params);
            }
            // This also runs for a null drawable, which removes the view's background.
            this.imageView.setBackgroundDrawable(bitmap);
        }
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.imageView != null) {
            // Color 0 is fully transparent, so the view shows no background after a failure.
            this.imageView.setBackgroundColor(0);
        }
    }
}
