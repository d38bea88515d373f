/*
 * Image load listener for a recommendation holder: a loaded drawable goes into the holder's image
 * view. A failed load shows the default product icon, so the view does not keep what it showed
 * before.
 */
package com.dangdang.business.product.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.business.product.R;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendImageLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductRecommendVerticalVH recommendVH;

    RecommendImageLoadCallback(ProductRecommendVerticalVH recommendVH) {
        this.recommendVH = recommendVH;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // When PatchProxy reports the call as supported, the body is skipped.
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2186, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        recommendVH.image.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2187, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fallback is a resource id, which setImageResource loads directly.
        recommendVH.image.setImageResource(R.drawable.default_icon_product);
    }
}
