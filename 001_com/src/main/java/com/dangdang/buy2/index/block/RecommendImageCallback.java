/*
 * Receives the result of loading a recommendation's decorative image and applies it as the
 * background of a target view. It also resizes the view's height so the image keeps its aspect
 * ratio at the given width. On failure it sets the background to color 0, which is fully
 * transparent.
 */
package com.dangdang.buy2.index.block;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendImageCallback implements LoadListener {
    public static ChangeQuickRedirect redirect;
    final View targetView;
    final int targetWidth;
    final RecommendItemBinder owner;

    RecommendImageCallback(RecommendItemBinder owner, View targetView, int targetWidth) {
        this.owner = owner;
        this.targetView = targetView;
        this.targetWidth = targetWidth;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, redirect, false, 13339, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (targetView != null) {
            if (drawable != null) {
                ViewGroup.LayoutParams targetLayoutParams = targetView.getLayoutParams();
                // Height follows the image's intrinsic ratio. For a 330 px target width and a 600
                // by 200 image, 330 × 200 / 600 = 110 px. Multiplying before dividing keeps the
                // integer result from losing precision early.
                targetLayoutParams.height = targetWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                targetView.setLayoutParams(targetLayoutParams);
            }
            targetView.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (targetView != null) {
            targetView.setBackgroundColor(0);
        }
    }
}
